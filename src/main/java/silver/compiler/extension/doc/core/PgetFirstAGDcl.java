/*
 * Finds the leftmost declaration under a tree of PappendAGDcl nodes, returning the first
 * declaration that is not such an append. invoke forces its argument into a DecoratedNode and
 * matches on its node: for an append it calls itself on child 0, the left part, and ignores the
 * right. For any other node it follows forwards, looping while each node has one, so a node that
 * forwards to an append is also descended. When it reaches a node with no forward, it returns the
 * declaration originally passed to that call. Factory exposes the function through NodeFactory.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PappendAGDcl;
import silver.core.Perror;

public final class PgetFirstAGDcl {
  public static DecoratedNode invoke(final OriginContext originCtx, Object dcl) {
    DecoratedNode context = TopNode.singleton;
    try {
    // Children
    
    final Thunk<DecoratedNode> node = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
      
      // Util.demand forces dcl if it is a thunk, and the result must be a DecoratedNode.
      return (DecoratedNode) Util.demand(dcl);
    }
    });
    
    return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
      
      // failNode produces the result for a non-append declaration. It evaluates to node, the
      // declaration given to this call of invoke, not the node the forwarding loop ended on.
      final Thunk<DecoratedNode> failNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
        
        return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
          
          new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() 
          {
            return Util.<DecoratedNode>uncheckedCast(
            Perror.invoke(
            originCtx,
            new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocumentedAGDcl.sv:34:2\n")));
          }
          });
          return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
            
            final Thunk<DecoratedNode> nodeX = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
              
              return (DecoratedNode) node.eval();
            }
            });
            return nodeX.eval();
          }
          }).eval();
        }
        }).eval();
      }
      });
      return new PatternLazy<DecoratedNode, DecoratedNode>() {
        public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          // The loop handles forwarding in place of recursion: each pass tests one node, and a
          // non-append node with a forward is replaced by its forward before it is tested again.
          while (true) {
            final DecoratedNode scrutinee = scrutineeIter;
            final Node scrutineeNode = (Node) scrutinee.getNode();
            
            // Only an append is descended, and child 0 is its left declaration. For
            // append(append(A, B), C) the calls go to append(A, B), then to A, and A is returned.
            if (scrutineeNode instanceof PappendAGDcl) {
              final Thunk<DecoratedNode> parent = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                
                return scrutinee.childDecorated(0);
              }
              });
              
              new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                
                return scrutinee.childDecorated(1);
              }
              });
              return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                
                final Thunk<DecoratedNode> failAppend = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                  
                  return (DecoratedNode) failNode.eval();
                }
                });
                return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                  
                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() 
                  {return (DecoratedNode) failAppend.eval();
                  }
                  });
                  return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                    
                    final Thunk<DecoratedNode> parentX = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                      
                      return (DecoratedNode) parent.eval();
                    }
                    });
                    // Descent into the left child starts a fresh invoke call. Each level of
                    // nesting therefore adds one stack frame, plus one TraceException wrapper if
                    // an error occurs.
                    return PgetFirstAGDcl.invoke(originCtx, parentX);
                  }
                  }).eval();
                }
                }).eval();
              }
              }).eval();
            }
            else {
              // When the chain of forwards ends without meeting an append, failNode returns the
              // declaration given to this call. A forwarding declaration is thus returned as
              // itself, not as the node it forwards to.
              if (!scrutineeIter.getNode().hasForward()) {
                return (DecoratedNode) failNode.eval();
              } else {
                // ask the forward counterpart
                scrutineeIter = (DecoratedNode) scrutineeIter.forward();
                // Retesting after taking the forward lets an append that is reached only through
                // forwarding still be descended.
                continue;
              }
            }
          }
        }
      }.eval(context, (DecoratedNode) node.eval());
    }
    }).eval();
    } catch (Throwable t) {
      // Errors from demand, casts or nested calls are rethrown wrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFirstAGDcl", t);
    }
  }
  
  public static final NodeFactory<DecoratedNode> factory = new Factory();
  
  public static final class Factory extends NodeFactory<DecoratedNode> {
    public Factory() { }
    
    @Override
    public final DecoratedNode invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The single child is passed through unevaluated, and invoke forces it.
      return PgetFirstAGDcl.invoke(originCtx, children[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Describes the type as a function from a decorated AGDcl to a decorated AGDcl.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AGDcl"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AGDcl")));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:getFirstAGDcl";
    }
    
  }
}
