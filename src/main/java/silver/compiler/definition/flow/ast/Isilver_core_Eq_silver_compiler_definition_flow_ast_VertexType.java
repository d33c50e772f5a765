/*
 * Decides whether two flow-graph vertex type values are equal or unequal by matching on their
 * productions. Each of getMember_eq and getMember_neq returns a NodeFactory whose invoke first
 * demands args[0] and picks the branch for its production. That branch wraps the production's
 * children in lazy thunks, then demands args[1] and checks that it has the same production before
 * comparing children pair by pair. String children are compared by their toString text, location
 * children through the Location Eq instance, and the vertex children of subterm and transAttr
 * vertices by calling the same member again on the instance returned by currentInstance(). The neq
 * member mirrors eq branch by branch: it negates each leaf test and joins the tests with || where
 * eq uses &&.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_silver_core_Location;
import silver.core.NLocation;
import silver.core.Perror;

// silver:compiler:definition:flow:ast:VertexType
// derived eq
public class Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType implements CEq {
  /**
   * Decoration context passed to every PatternLazy.eval call in both members; no match body reads
   * it, so the same shared TopNode singleton serves for all arguments.
   */
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Builds a new stateless two-argument equality function on each call; nothing is cached between
   * calls or shared with getMember_neq.
   */
  public NodeFactory<Boolean > getMember_eq() {
    return new NodeFactory<Boolean> () {
      // args[0] and args[1] hold the two VertexType values, possibly wrapped in thunks, since the
      // recursive calls below pass Thunk objects and Util.demandIndex forces them; named arguments
      // are ignored. originCtx is passed unchanged to the recursive calls, to the Location
      // comparison and to the error call.
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
        // Outer match on the left value: the first instanceof test that succeeds picks the branch.
        // A value of none of the listed productions reaches the final else, which passes a fixed
        // message to Perror and casts its result to Boolean instead of returning false. The right
        // value is demanded only inside a matched branch, so it is never forced when the left
        // production is unknown.
        return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
          // The left subterm vertex's children are captured in thunks, so each child is fetched
          // only if the comparison below actually reaches it.
          if (scrutineeNode instanceof PsubtermVertexType){ final Thunk<NVertexType> leftParent = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
            return ((PsubtermVertexType)scrutineeNode).getChild_parent();
          }});
          final Thunk<StringCatter> leftProdName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
            return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
          }});
          final Thunk<StringCatter> leftSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
            return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
          }});

          // Inner match on the right value: any production other than subterm gives false, e.g.
          // subterm against lhs returns false without touching either side's children.
          return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
            if (scrutineeNode instanceof PsubtermVertexType){ final Thunk<NVertexType> rightParent = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
              return ((PsubtermVertexType)scrutineeNode).getChild_parent();
            }});
            final Thunk<StringCatter> rightProdName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
              return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
            }});
            // The right-hand thunks pair one to one with the left ones above: parent with parent,
            // prodName with prodName, sigName with sigName.
            final Thunk<StringCatter> rightSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
              return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
            }});

            // Compares the parents first, then the production names, then the signature names,
            // stopping at the first mismatch through &&. Example: subterm(lhs, "p", "a") against
            // subterm(lhs, "p", "b"): the parents are equal through the lhs branch, "p" equals
            // "p", "a" differs from "b", so the result is false. Recursion continues only through
            // subterm and transAttr children, so a parent chain ends at a vertex type with no
            // vertex child.
            return  (    (Boolean)(((NodeFactory<Boolean>)(Util.<NodeFactory<Boolean>>uncheckedCast(
            /* recurse on instance */
             currentInstance().
            getMember_eq()))).invoke(originCtx, new Object[]{leftParent, rightParent}, null)
             )  &&    (leftProdName.eval().toString().equals(rightProdName.eval().toString()))  &&    (leftSigName.eval().toString().equals(rightSigName.eval().toString()))); } else return  false; 
    }
  }.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PanonScrutineeVertexType){ final Thunk<StringCatter> leftX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
    // Anonymous-scrutinee branch: the x, grammarName and loc children are held lazily for the same
    // reason as in the subterm branch.
    return ((PanonScrutineeVertexType)scrutineeNode).getChild_x();
  }});
  final Thunk<StringCatter> leftGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
    return ((PanonScrutineeVertexType)scrutineeNode).getChild_grammarName();
  }});
  final Thunk<NLocation> leftLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
    return ((PanonScrutineeVertexType)scrutineeNode).getChild_loc();
  }});

  // A right value of any other production, including the similar anonVertexType, yields false even
  // when its x, grammarName and loc match.
  return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
    if (scrutineeNode instanceof PanonScrutineeVertexType){ final Thunk<StringCatter> rightX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
      return ((PanonScrutineeVertexType)scrutineeNode).getChild_x();
    }});
    final Thunk<StringCatter> rightGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
      return ((PanonScrutineeVertexType)scrutineeNode).getChild_grammarName();
    }});
    final Thunk<NLocation> rightLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
      return ((PanonScrutineeVertexType)scrutineeNode).getChild_loc();
    }});

    // Both string tests run before the Location comparison, so the Location Eq instance is
    // consulted only when the x and grammarName texts both match; a new Location instance is
    // created for each such comparison.
    return  (    (leftX.eval().toString().equals(rightX.eval().toString()))  &&    (leftGrammarName.eval().toString().equals(rightGrammarName.eval().toString()))  &&    (((Boolean)((((Isilver_core_Eq_silver_core_Location)(new Isilver_core_Eq_silver_core_Location())).getMember_eq()).invoke(originCtx, new Object[]{leftLoc, rightLoc}, null))).booleanValue())); } else return  false; 
  }
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PanonVertexType){ final Thunk<StringCatter> leftX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
// anonVertexType is compared like anonScrutineeVertexType, on x, grammarName and loc in that
// order, but only against another anonVertexType.
return ((PanonVertexType)scrutineeNode).getChild_x();
}});
final Thunk<StringCatter> leftGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PanonVertexType)scrutineeNode).getChild_grammarName();
}});
final Thunk<NLocation> leftLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
return ((PanonVertexType)scrutineeNode).getChild_loc();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PanonVertexType){ final Thunk<StringCatter> rightX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PanonVertexType)scrutineeNode).getChild_x();
}});
final Thunk<StringCatter> rightGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PanonVertexType)scrutineeNode).getChild_grammarName();
}});
final Thunk<NLocation> rightLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
 return ((PanonVertexType)scrutineeNode).getChild_loc();
}});

// Same short-circuit order as the anonScrutinee case: the location is compared last and only when
// both names agree.
return  (    (leftX.eval().toString().equals(rightX.eval().toString()))  &&    (leftGrammarName.eval().toString().equals(rightGrammarName.eval().toString()))  &&    (((Boolean)((((Isilver_core_Eq_silver_core_Location)(new Isilver_core_Eq_silver_core_Location())).getMember_eq()).invoke(originCtx, new Object[]{leftLoc, rightLoc}, null))).booleanValue())); } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PforwardParentVertexType){ return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
// No children to compare: the result is true exactly when the right value is also
// forwardParentVertexType.
if (scrutineeNode instanceof PforwardParentVertexType){
return  true; } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PforwardVertexType){ return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
// Same rule for forwardVertexType: the production alone decides, so forward against forwardParent
// is false.
if (scrutineeNode instanceof PforwardVertexType){
return  true; } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PtransAttrVertexType){ final Thunk<NVertexType> leftV = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
// transAttr vertices first compare their vertex child v recursively and then the transAttr names.
return ((PtransAttrVertexType)scrutineeNode).getChild_v();
}});
final Thunk<StringCatter> leftTransAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
// Only another transAttr vertex can match; any other right production returns false before either
// v is demanded.
if (scrutineeNode instanceof PtransAttrVertexType){ final Thunk<NVertexType> rightV = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_v();
}});
final Thunk<StringCatter> rightTransAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
}});

// Example: transAttr(rhs "c", "t") against transAttr(rhs "c", "t"): the recursive eq on v reaches
// the rhs branch and finds "c" equal to "c", then "t" equals "t", so the result is true. If the v
// values differ, the transAttr thunks are never forced.
return  (    (Boolean)(((NodeFactory<Boolean>)(Util.<NodeFactory<Boolean>>uncheckedCast(
/* recurse on instance */
 currentInstance().
getMember_eq()))).invoke(originCtx, new Object[]{leftV, rightV}, null)
)  &&    (leftTransAttr.eval().toString().equals(rightTransAttr.eval().toString()))); } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PlocalVertexType){ final Thunk<StringCatter> leftFName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
// Local vertices carry a single name child, fName, which alone decides equality.
return ((PlocalVertexType)scrutineeNode).getChild_fName();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PlocalVertexType){ final Thunk<StringCatter> rightFName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PlocalVertexType)scrutineeNode).getChild_fName();
}});

// The values are compared by their toString results rather than by object identity, so two
// distinct StringCatter objects with the same text count as equal.
return  (leftFName.eval().toString().equals(rightFName.eval().toString())); } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PrhsVertexType){ final Thunk<StringCatter> leftSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
// rhs vertices are identified only by their signature name.
return ((PrhsVertexType)scrutineeNode).getChild_sigName();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PrhsVertexType){ final Thunk<StringCatter> rightSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PrhsVertexType)scrutineeNode).getChild_sigName();
}});

// Example: rhs "x" against rhs "x" gives true; rhs "x" against rhs "y", or against local "x",
// gives false.
return  (leftSigName.eval().toString().equals(rightSigName.eval().toString())); } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PlhsVertexType){ return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
// lhs has no children, so any two lhs values are equal and lhs against any other production is
// false.
if (scrutineeNode instanceof PlhsVertexType){
return  true; } else return  false; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); }  else return  Util.<Boolean>uncheckedCast(Perror.invoke(originCtx,
                        new StringCatter("Unexpected production in derived Eq instance!"))); }
}.eval(context,(Util.<NVertexType>demandIndex(args, 0)))); }
      public final TypeRep getType() {
        // Describes the type VertexType -> VertexType -> Boolean, built by applying a
        // two-parameter function type to the two argument types and then to the result type,
        // innermost application first.
        return /*function*/new AppTypeRep(/*function*/new AppTypeRep(/*function*/new AppTypeRep(new FunctionTypeRep(2, new String[]{}), /*base*/new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), /*base*/new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), /*base*/new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        // Fixed label naming the source position of the derived declaration; it does not depend on
        // the arguments.
        return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:17:0";
      }
    };
  }
/**
 * Inequality counterpart: it has the same branch structure and thunks as getMember_eq, but a
 * branch returns true wherever a difference is found, including a different right-hand production.
 */
public NodeFactory<Boolean > getMember_neq() {
    return new NodeFactory<Boolean> () {
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
        return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
          if (scrutineeNode instanceof PsubtermVertexType){ final Thunk<NVertexType> leftParent = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
            return ((PsubtermVertexType)scrutineeNode).getChild_parent();
          }});
          final Thunk<StringCatter> leftProdName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
            return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
          }});
          final Thunk<StringCatter> leftSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
            return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
          }});

          return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
            // A right value of a different production makes neq true, the mirror of eq returning
            // false in the same case.
            if (scrutineeNode instanceof PsubtermVertexType){ final Thunk<NVertexType> rightParent = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
              return ((PsubtermVertexType)scrutineeNode).getChild_parent();
            }});
            final Thunk<StringCatter> rightProdName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
              return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
            }});
            final Thunk<StringCatter> rightSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
              return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
            }});

            // One difference is enough. The recursive neq on the parents runs first, and when it
            // returns true the name thunks are never forced. Example: subterm(lhs, "p", "a")
            // against subterm(lhs, "p", "b"): the parent neq is false, "p" matches so that test is
            // false, "a" against "b" differs, so the result is true.
            return  (    (Boolean)(((NodeFactory<Boolean>)(Util.<NodeFactory<Boolean>>uncheckedCast(
            /* recurse on instance */
             currentInstance().
            getMember_neq()))).invoke(originCtx, new Object[]{leftParent, rightParent}, null)
             )  ||    (!(leftProdName.eval().toString().equals(rightProdName.eval().toString())))  ||    (!(leftSigName.eval().toString().equals(rightSigName.eval().toString())))); } else return  true; 
      }
    }.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PanonScrutineeVertexType){ final Thunk<StringCatter> leftX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
    return ((PanonScrutineeVertexType)scrutineeNode).getChild_x();
  }});
  final Thunk<StringCatter> leftGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
    return ((PanonScrutineeVertexType)scrutineeNode).getChild_grammarName();
  }});
  final Thunk<NLocation> leftLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
    return ((PanonScrutineeVertexType)scrutineeNode).getChild_loc();
  }});

  return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
    // Only another anonScrutinee vertex reaches the child comparison; anonVertexType on the right
    // returns true at once.
    if (scrutineeNode instanceof PanonScrutineeVertexType){ final Thunk<StringCatter> rightX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
      return ((PanonScrutineeVertexType)scrutineeNode).getChild_x();
    }});
    final Thunk<StringCatter> rightGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
      return ((PanonScrutineeVertexType)scrutineeNode).getChild_grammarName();
    }});
    final Thunk<NLocation> rightLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
      return ((PanonScrutineeVertexType)scrutineeNode).getChild_loc();
    }});

    // Here the Location instance's neq member is called directly rather than negating its eq, and
    // it runs only when both string tests found equal text.
    return  (    (!(leftX.eval().toString().equals(rightX.eval().toString())))  ||    (!(leftGrammarName.eval().toString().equals(rightGrammarName.eval().toString())))  ||    ((Boolean)(((NodeFactory<Boolean>)(Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_silver_core_Location().getMember_neq()))).invoke(originCtx, new Object[]{leftLoc, rightLoc}, null)))); } else return  true; 
  }
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PanonVertexType){ final Thunk<StringCatter> leftX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PanonVertexType)scrutineeNode).getChild_x();
}});
final Thunk<StringCatter> leftGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PanonVertexType)scrutineeNode).getChild_grammarName();
}});
final Thunk<NLocation> leftLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
return ((PanonVertexType)scrutineeNode).getChild_loc();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
// anonVertexType on the left likewise accepts only anonVertexType on the right; any other
// production returns true.
if (scrutineeNode instanceof PanonVertexType){ final Thunk<StringCatter> rightX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PanonVertexType)scrutineeNode).getChild_x();
}});
final Thunk<StringCatter> rightGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PanonVertexType)scrutineeNode).getChild_grammarName();
}});
final Thunk<NLocation> rightLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {public final NLocation eval() {
 return ((PanonVertexType)scrutineeNode).getChild_loc();
}});

// Same order as the anonScrutinee case: x, then grammarName, then a Location neq call made only
// when both names agree.
return  (    (!(leftX.eval().toString().equals(rightX.eval().toString())))  ||    (!(leftGrammarName.eval().toString().equals(rightGrammarName.eval().toString())))  ||    ((Boolean)(((NodeFactory<Boolean>)(Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_silver_core_Location().getMember_neq()))).invoke(originCtx, new Object[]{leftLoc, rightLoc}, null)))); } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PforwardParentVertexType){ return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PforwardParentVertexType){
// Nullary match: neq is false only when both sides are forwardParentVertexType.
return  false; } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PforwardVertexType){ return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PforwardVertexType){
// forwardVertexType follows the same rule, so forward against forwardParent gives true.
return  false; } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PtransAttrVertexType){ final Thunk<NVertexType> leftV = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_v();
}});
final Thunk<StringCatter> leftTransAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
// A non-transAttr right value gives true before either v child is demanded.
if (scrutineeNode instanceof PtransAttrVertexType){ final Thunk<NVertexType> rightV = new Thunk<>(new Thunk.Evaluable<NVertexType>() {public final NVertexType eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_v();
}});
final Thunk<StringCatter> rightTransAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PtransAttrVertexType)scrutineeNode).getChild_transAttr();
}});

// The recursive neq on v runs before the name test; if v differs, the result is true and the
// transAttr thunks stay unevaluated.
return  (    (Boolean)(((NodeFactory<Boolean>)(Util.<NodeFactory<Boolean>>uncheckedCast(
/* recurse on instance */
 currentInstance().
getMember_neq()))).invoke(originCtx, new Object[]{leftV, rightV}, null)
)  ||    (!(leftTransAttr.eval().toString().equals(rightTransAttr.eval().toString())))); } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PlocalVertexType){ final Thunk<StringCatter> leftFName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PlocalVertexType)scrutineeNode).getChild_fName();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PlocalVertexType){ final Thunk<StringCatter> rightFName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PlocalVertexType)scrutineeNode).getChild_fName();
}});

// Negated text comparison: fName "x" against "y" gives true, and "x" against "x" gives false.
return  (!(leftFName.eval().toString().equals(rightFName.eval().toString()))); } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PrhsVertexType){ final Thunk<StringCatter> leftSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
return ((PrhsVertexType)scrutineeNode).getChild_sigName();
}});

return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PrhsVertexType){ final Thunk<StringCatter> rightSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
 return ((PrhsVertexType)scrutineeNode).getChild_sigName();
}});

// Only the signature name is compared: rhs "s" against rhs "s" gives false, and against rhs "t"
// gives true.
return  (!(leftSigName.eval().toString().equals(rightSigName.eval().toString()))); } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); } else if (scrutineeNode instanceof PlhsVertexType){ return (new PatternLazy<NVertexType, Boolean>() { public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeNode) {
if (scrutineeNode instanceof PlhsVertexType){
// Two lhs values are never unequal; lhs against any other production gives true.
return  false; } else return  true; 
}
}.eval(context,(Util.<NVertexType>demandIndex(args, 1)))); }  else return  Util.<Boolean>uncheckedCast(Perror.invoke(originCtx,
                        new StringCatter("Unexpected production in derived Eq instance!"))); }
}.eval(context,(Util.<NVertexType>demandIndex(args, 0)))); }
      public final TypeRep getType() {
        // The same VertexType -> VertexType -> Boolean type as the eq function, since both members
        // take the same arguments.
        return /*function*/new AppTypeRep(/*function*/new AppTypeRep(/*function*/new AppTypeRep(new FunctionTypeRep(2, new String[]{}), /*base*/new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), /*base*/new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), /*base*/new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        // Same source label as the eq function.
        return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:17:0";
      }
    };
  }
}
