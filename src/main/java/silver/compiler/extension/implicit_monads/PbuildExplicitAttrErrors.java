/*
 * Produces one error message for each attribute occurrence in the input list, in the same order.
 * Each message says that an attribute read in a restricted equation must itself be restricted. A
 * non-empty list yields a new cell whose head is the message for the first attribute and whose
 * tail is the recursive result for the rest; the empty list yields the empty list. Both head and
 * tail of every result cell are thunks, so messages and the remaining list are built only when a
 * consumer forces them. Factory registers the function with type list of decorated QNameAttrOccur
 * to list of Message.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.OriginContext;
import common.TopNode;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.langutil.PerrFromOrigin;

public final class PbuildExplicitAttrErrors {
/**
 * Example: for attribute occurrences named env and pp, the result holds two messages, "Attributes
 * accessed in restricted equations must be restricted; env is not" and then the same text ending
 * in "pp is not".
 */
public static common.ConsCell invoke(final OriginContext originCtx, final Object list) {
final DecoratedNode context = TopNode.singleton;
try {
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
    final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
      public final common.ConsCell eval() {
        // Forcing list gives the cons cell to match; its elements are read below as decorated
        // attribute occurrences, and anything else fails a cast into the TraceException.
        return ((common.ConsCell)(common.Util.demand(list)));
      }
    });
    return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
      public final common.ConsCell eval() {
        final common.Thunk<common.ConsCell> __SV_LOCAL_matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
          public final common.ConsCell eval() {
            final common.ConsCell failure = 
            common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:ProductionBody.sv:174:2\n")));
            return failure;
          }
        });
        return (new common.PatternLazy<common.ConsCell, common.ConsCell>() {
          public final common.ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
            final common.ConsCell scrutinee = scrutineeIter;
            // Non-empty case: head and tail are wrapped in thunks and read only when the message
            // or the rest of the list is demanded.
            if (!(scrutineeIter.nil())) {
              final common.Thunk<common.DecoratedNode> patHead = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                public final common.DecoratedNode eval() {
                  return ((common.DecoratedNode)(scrutinee.head()));
                }
              });
              final common.Thunk<common.ConsCell> patTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  return ((common.ConsCell)(scrutinee.tail()));
                }
              });
              return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  final common.Thunk<common.ConsCell> __SV_LOCAL_matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return ((common.ConsCell)(__SV_LOCAL_matchFail.eval()));
                    }
                  });
                  return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return ((common.ConsCell)(__SV_LOCAL_matchFail2.eval()));
                        }
                      });
                      return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          final common.Thunk<common.ConsCell> tailList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return ((common.ConsCell)(patTail.eval()));
                            }
                          });
                          return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              final common.Thunk<common.DecoratedNode> attr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                public final common.DecoratedNode eval() {
                                  return ((common.DecoratedNode)(patHead.eval()));
                                }
                              });
                              // The result cell is built from two thunks, so creating it does no
                              // work beyond allocation, and once fully forced the output is as
                              // long as the input.
                              final common.ConsCell errors = 
                              new common.ConsCell((new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The message comes from errFromOrigin, given the attribute
                                  // occurrence node and the text assembled below.
                                  final Object message = 
                                  PerrFromOrigin.invoke(originCtx, attr, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The text is joined right-nested with the String semigroup
                                      // append: the fixed prefix, then the attribute's name, then
                                      // " is not", so the name sits between the prefix and the
                                      // closing words.
                                      final Object text = 
                                      new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("Attributes accessed in restricted equations must be restricted; "), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          final Object suffix = 
                                          new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              // The name is read as a synthesized attribute, which
                                              // needs a DecoratedNode, and that is why the input
                                              // list holds decorated occurrences.
                                              final Object attrName = 
                                              ((common.DecoratedNode)(attr.eval())).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
                                              return attrName;
                                            }
                                          })), new common.StringCatter(" is not")}, null);
                                          return suffix;
                                        }
                                      }))}, null);
                                      return text;
                                    }
                                  })));
                                  return message;
                                }
                              })), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The recursive call on the tail stays lazy, so a consumer that
                                  // reads only the first message never builds the rest.
                                  return PbuildExplicitAttrErrors.invoke(originCtx, tailList);
                                }
                              })));
                              return errors;
                            }
                          }).eval());
                        }
                      }).eval());
                    }
                  }).eval());
                }
              }).eval());
            }
            // Reached only for the empty list, because the non-empty branch always returns; this
            // ends the recursion.
            if (scrutinee.nil()) {
              return common.ConsCell.nil;
            }
            return ((common.ConsCell)(__SV_LOCAL_matchFail.eval()));
          }
        }.eval(context, matchExpr.eval()));
      }
    }).eval());
  }
})).eval();
} catch (Throwable t) {
// Exceptions raised while matching are rethrown carrying this function's full name.
throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildExplicitAttrErrors", t);
}
}
/**
 * Shared factory instance used by the runtime to call this function generically.
 */
public static final common.NodeFactory<common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
public Factory() {}
public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Only the first child, the attribute list, is used; the named-argument array is ignored.
return PbuildExplicitAttrErrors.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
// Declares the type as a one-argument function from a list of decorated QNameAttrOccur to a list
// of Message.
return (common.AppTypeRep)(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))));
}
public final String toString() {
return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors";
}
}
}
