/*
 * Decides whether two DecSiteTree values are equal or unequal by matching their productions and
 * comparing them child by child. Each comparison decorates the first argument under
 * TopNode.singleton and walks its forward chain until it reaches one of twelve known productions.
 * It then decorates the second argument and walks that chain looking for the same production.
 * Strings compare by text, and list, Maybe, Location and VertexType children go to their own Eq
 * instances. Tree children recurse through currentInstance(). A second argument that never reaches
 * the matching production makes eq false and neq true, while a first argument that matches none of
 * the twelve raises an error.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Location;
import silver.core.Isilver_core_Eq_silver_core_Maybe_a0;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pnew;

/**
 * Provides the eq and neq members of CEq as NodeFactory objects. Each getter call builds a new
 * anonymous factory, and no state is kept between calls except the static decoration context
 * below, which every comparison reads and none writes.
 */
public class Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree implements CEq {
    /**
     * Parent used to decorate the first argument of every comparison. The nested matchers receive
     * it as their context parameter and decorate the second argument with it as well, so both
     * sides of a comparison, including those at every recursion depth, hang off TopNode.singleton.
     */
    static final DecoratedNode context = TopNode.singleton;

    /**
     * Returns a two-argument factory that yields a Boolean. Callers pass the trees in args[0] and
     * args[1], and namedArgs is never read. Whatever Util.demandIndex returns for either slot is
     * cast to Decorable and decorated before matching starts, so both arguments must resolve to
     * Decorable values. The recursive calls further down pass Thunk objects in these slots, so
     * demandIndex has to yield their contents.
     */
    @Override
    public NodeFactory<Boolean> getMember_eq() {
        // The anonymous factory reaches its enclosing instance through
        // Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this. It asks that
        // instance for currentInstance() whenever a production holds nested trees that must be
        // compared recursively.
        return new NodeFactory<Boolean>() {
            @Override
            public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Match the first argument, then the second against the same production, following forwards.
                return new PatternLazy<DecoratedNode, Boolean>() {
                    // Receives the static context and the already decorated first argument. Every
                    // branch below returns, so control only comes back to the top of the loop when
                    // the current node is none of the twelve productions and still has a forward
                    // to follow.
                    @Override
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        // The loop has no exit except a return. Each pass either matches a
                        // production and hands over to an inner matcher, steps to the next
                        // forward, or reports the error at the bottom when the chain ends without
                        // a match.
                        while (true) {
                            // Java lets anonymous classes capture only effectively final locals,
                            // and scrutineeIter is reassigned on each step. The current node is
                            // therefore copied into this final local so the thunks in the matching
                            // branch read the node that actually matched.
                            final DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.getNode();
                            // First production: a name string at child 0 and a nested tree at
                            // child 1. The two thunks only describe how to read those children.
                            // Nothing is read until the comparison at the end of the inner matcher
                            // calls eval() on them.
                            if (scrutineeNode instanceof PtransAttrDec) {
                                // Read undecorated and cast to StringCatter. The comparison later
                                // converts it to a Java String with toString() before calling
                                // equals, so the test is on text.
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                // The tree child is taken decorated with childDecorated(1). It is
                                // never compared directly: the recursive call wraps it in a Thunk
                                // that passes it through Pnew first.
                                final Thunk<DecoratedNode> leftDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                // Second stage: the second argument is decorated only now, after
                                // the first has matched, and with the same context. Its forward
                                // chain is then searched for PtransAttrDec alone. Any other
                                // production met on that chain is stepped past rather than
                                // compared.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // The second argument's children are read from the
                                            // same slots as the first's: name at 0, tree at 1.
                                            // This keeps each pair of compared fields aligned.
                                            if (scrutineeNode instanceof PtransAttrDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // Names are compared first, and && short-circuits,
                                                // so a mismatch returns false without touching the
                                                // nested trees. For example, names "a" and "a" lead
                                                // on to the subtree check, while "a" against "b"
                                                // returns false on the string test alone. The
                                                // subtrees are compared by the eq member of the
                                                // instance from currentInstance(). Its result is
                                                // cast to Boolean and unboxed.
                                                return leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // Each recursive argument is a Thunk, so Pnew is
                                                        // applied to the decorated child only when the
                                                        // recursive call's Util.demandIndex asks for it.
                                                        // That call then casts the result to Decorable and
                                                        // decorates it again under the static context.
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDec));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDec));
                                                    }
                                                })}, null);
                                            }
                                            // If PtransAttrDec appears nowhere on the second
                                            // argument's forward chain, the trees were built from
                                            // different productions. eq answers false here rather
                                            // than raising the error used when the first argument
                                            // is unknown.
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            // Following the forward lets a second argument that
                                            // forwards to PtransAttrDec compare against a first
                                            // built directly with it. The walk stops at the first
                                            // matching node or at the first node with no forward.
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Second production: a list at child 0, a name at child 1 and a
                            // Location at child 2. None of these is a tree, so all three are read
                            // as-is and never decorated here.
                            if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                                // Kept as a Thunk and passed unforced to the list Eq instance
                                // below. Whether and when the list is evaluated is up to that
                                // instance.
                                final Thunk<ConsCell> leftRefs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                        return (ConsCell) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(1);
                                    }
                                });
                                // Passed, still wrapped, to the Location Eq instance. Reading it
                                // with childAsIs means this code never decorates it.
                                final Thunk<NLocation> leftLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {
                                    @Override
                                    public final NLocation eval() {
                                        return (NLocation) scrutinee.childAsIs(2);
                                    }
                                });
                                // Inner matcher for PanonScrutineeRefSetDec. It has the shape of
                                // the other inner matchers: it decorates the second argument,
                                // searches its forwards for this production, and answers false if
                                // the chain ends first.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                                                final Thunk<ConsCell> rightRefs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                    @Override
                                                    public final ConsCell eval() {
                                                        return (ConsCell) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                final Thunk<NLocation> rightLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {
                                                    @Override
                                                    public final NLocation eval() {
                                                        return (NLocation) scrutinee.childAsIs(2);
                                                    }
                                                });
                                                // Three tests joined by && and checked left to
                                                // right. First, the lists go to a list Eq instance
                                                // built around the String instance for its elements.
                                                // Next, the names compare by text. Last, the
                                                // locations go to the Location Eq instance. With
                                                // equal lists and names but different locations,
                                                // only the last test fails. A list mismatch stops
                                                // before the names are read.
                                                return (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq()))
                                                        .invoke(originCtx, new Object[] {leftRefs, rightRefs}, null)
                                                        && leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) new Isilver_core_Eq_silver_core_Location().getMember_eq()
                                                        .invoke(originCtx, new Object[] {leftLoc, rightLoc}, null);
                                            }
                                            // As in every inner matcher of eq, running out of
                                            // forwards before this production is found yields
                                            // false.
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Third production: two name strings at children 0 and 1, and a nested
                            // tree at child 2.
                            if (scrutineeNode instanceof PprojectedDepsDec) {
                                final Thunk<StringCatter> leftFrom = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<StringCatter> leftTo = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(1);
                                    }
                                });
                                // Only the tree child is decorated. It feeds the recursive eq call
                                // through Pnew once both names have matched.
                                final Thunk<DecoratedNode> leftDeps = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(2);
                                    }
                                });
                                // The inner matcher for PprojectedDepsDec decorates the second
                                // argument with the context it was given. Here that is the static
                                // TopNode context passed down from the outer eval.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PprojectedDepsDec) {
                                                final Thunk<StringCatter> rightFrom = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<StringCatter> rightTo = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDeps = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(2);
                                                    }
                                                });
                                                // Both strings must match before the subtree is
                                                // examined. With from names "p" and "p" but to names
                                                // "q" and "r", the second test fails. The recursion
                                                // on the dependency trees never runs, so their Pnew
                                                // thunks are never evaluated.
                                                return leftFrom.eval().toString().equals(rightFrom.eval().toString())
                                                        && leftTo.eval().toString().equals(rightTo.eval().toString())
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDeps));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDeps));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Fourth production: same layout as PtransAttrDec, a name at child 0
                            // and a tree at child 1. The inner matcher accepts only PdepAttrDec,
                            // so a PdepAttrDec compared with a PtransAttrDec holding identical
                            // children gives false unless the second argument's forwards reach
                            // PdepAttrDec.
                            if (scrutineeNode instanceof PdepAttrDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                // Inner matcher for PdepAttrDec. On a match it builds thunks for
                                // the second argument's name and tree, mirroring those taken from
                                // the first.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PdepAttrDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // The name is tested first, then the nested trees
                                                // through the recursive eq member. && leaves the
                                                // recursion out whenever the names already differ,
                                                // so nested trees are decorated again only for pairs
                                                // with equal names.
                                                return leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDec));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDec));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Fifth production: a name at child 0 and a Maybe at child 1, both
                            // read as-is. There is no tree child, so this branch never recurses
                            // into currentInstance().
                            if (scrutineeNode instanceof PforwardDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                // Handed unforced to the Maybe Eq instance below, which is built
                                // around the String instance for the wrapped value.
                                final Thunk<NMaybe> leftMaybe = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                                    @Override
                                    public final NMaybe eval() {
                                        return (NMaybe) scrutinee.childAsIs(1);
                                    }
                                });
                                // Inner matcher for PforwardDec. On a match it reads both of the
                                // second argument's children as-is, exactly as the outer branch
                                // did for the first.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PforwardDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NMaybe> rightMaybe = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                                                    @Override
                                                    public final NMaybe eval() {
                                                        return (NMaybe) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                // Equal names and equal Maybe values give true. The
                                                // Maybe comparison is fully delegated, so how two
                                                // empty values, or an empty and a full one, compare
                                                // is decided by that instance and not here.
                                                return leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_silver_core_Maybe_a0(new Isilver_core_Eq_String()).getMember_eq()))
                                                        .invoke(originCtx, new Object[] {leftMaybe, rightMaybe}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Sixth production: a name and a VertexType value, read as-is from
                            // children 0 and 1.
                            if (scrutineeNode instanceof PhiddenProdDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                // The vertex is not decorated. It goes unforced to the VertexType
                                // Eq instance created in the comparison below.
                                final Thunk<NVertexType> leftVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                    @Override
                                    public final NVertexType eval() {
                                        return (NVertexType) scrutinee.childAsIs(1);
                                    }
                                });
                                // The second argument is decorated at this point. Because only one
                                // outer branch ever runs per call, each invoke decorates the
                                // second argument at most once, and not at all when the first
                                // argument ends in the error.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PhiddenProdDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NVertexType> rightVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                    @Override
                                                    public final NVertexType eval() {
                                                        return (NVertexType) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                // A new VertexType Eq instance is built for each
                                                // comparison and asked for its eq member. The name
                                                // test runs first and skips it entirely when the
                                                // names differ.
                                                return leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_eq()
                                                        .invoke(originCtx, new Object[] {leftVertex, rightVertex}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Seventh production: same child layout and comparison as
                            // PhiddenProdDec, but a different production. A PdirectDec never
                            // equals a PhiddenProdDec unless the second argument's forward chain
                            // reaches PdirectDec.
                            if (scrutineeNode instanceof PdirectDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<NVertexType> leftVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                    @Override
                                    public final NVertexType eval() {
                                        return (NVertexType) scrutinee.childAsIs(1);
                                    }
                                });
                                // Inner matcher for PdirectDec. It steps through the second
                                // argument's forwards until it finds that production or runs out.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PdirectDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NVertexType> rightVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                    @Override
                                                    public final NVertexType eval() {
                                                        return (NVertexType) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                // For example, PdirectDec("x", v) against
                                                // PdirectDec("x", v) asks the VertexType instance
                                                // about v and v. Against PdirectDec("y", v), it
                                                // returns false before the vertices are looked at.
                                                return leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_eq()
                                                        .invoke(originCtx, new Object[] {leftVertex, rightVertex}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Eighth production combines the previous shapes: a name, a VertexType
                            // and a nested tree at children 0, 1 and 2.
                            if (scrutineeNode instanceof PviaProdVertexDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<NVertexType> leftVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                    @Override
                                    public final NVertexType eval() {
                                        return (NVertexType) scrutinee.childAsIs(1);
                                    }
                                });
                                // Only child 2 is decorated, because only it takes part in the
                                // recursive comparison. The name and vertex are read as-is.
                                final Thunk<DecoratedNode> leftDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(2);
                                    }
                                });
                                // Inner matcher for PviaProdVertexDec. It builds three thunks on
                                // the second argument that mirror the three taken from the first.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PviaProdVertexDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NVertexType> rightVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                    @Override
                                                    public final NVertexType eval() {
                                                        return (NVertexType) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(2);
                                                    }
                                                });
                                                // Three && tests in order: name text, then the
                                                // vertex through the VertexType instance, then the
                                                // nested trees through the recursive eq. The
                                                // recursion is reached only when the name and the
                                                // vertex already agree.
                                                return leftName.eval().toString().equals(rightName.eval().toString())
                                                        && (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_eq()
                                                        .invoke(originCtx, new Object[] {leftVertex, rightVertex}, null)
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDec));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDec));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Ninth production holds two nested trees and nothing else. Both are
                            // taken decorated because both are compared recursively.
                            if (scrutineeNode instanceof PbothDec) {
                                final Thunk<DecoratedNode> leftFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                // The second argument must itself reach PbothDec. A PaltDec with
                                // the same two children does not satisfy this check unless it
                                // forwards to PbothDec.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PbothDec) {
                                                final Thunk<DecoratedNode> rightFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // Two recursive eq calls joined by &&: the first
                                                // children are compared, and only if they are equal
                                                // are the second children compared. Children pair by
                                                // position, so PbothDec(a, b) against PbothDec(b, a)
                                                // compares a with b and then b with a. It is true
                                                // only when both of those are true.
                                                return (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftFirst));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightFirst));
                                                    }
                                                })}, null)
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftSecond));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightSecond));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Tenth production has the same two-tree layout as PbothDec but is
                            // matched only against PaltDec. The two therefore never compare equal
                            // with identical children unless a forward chain links them.
                            if (scrutineeNode instanceof PaltDec) {
                                final Thunk<DecoratedNode> leftFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                // Inner matcher for PaltDec. Any production other than PaltDec on
                                // the second argument's chain is stepped over rather than
                                // compared.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PaltDec) {
                                                final Thunk<DecoratedNode> rightFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // Same pairwise recursion as for PbothDec: first
                                                // children, then second children, stopping at the
                                                // first unequal pair without building thunks for the
                                                // rest.
                                                return (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftFirst));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightFirst));
                                                    }
                                                })}, null)
                                                        && (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_eq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftSecond));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightSecond));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // PalwaysDec has no children, so no thunks are built. The comparison
                            // reduces to whether the second argument's forward chain reaches
                            // PalwaysDec.
                            if (scrutineeNode instanceof PalwaysDec) {
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // Reaching the same childless production is enough for
                                            // equality, since there are no fields left to compare.
                                            if (scrutineeNode instanceof PalwaysDec) {
                                                return true;
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Same shape as PalwaysDec: childless, so finding PneverDec along the
                            // second argument's forwards is the whole test. PneverDec against
                            // PalwaysDec is false unless the latter forwards to PneverDec.
                            if (scrutineeNode instanceof PneverDec) {
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // No children to read, so a match is equality.
                                            if (scrutineeNode instanceof PneverDec) {
                                                return true;
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return false;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Reached only when the current node is none of the twelve productions
                            // and has no forward left. The result comes from Perror with a fixed
                            // message instead of false. An unknown production on the left is an
                            // error, while an unknown one on the right only makes eq false. The
                            // second argument is never decorated on this path.
                            if (!scrutineeIter.getNode().hasForward()) {
                                return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
                            }
                            // Stepping to the forward lets a first argument built from some other
                            // production be compared through what it forwards to. Each step
                            // re-runs all twelve instanceof tests on the new node.
                            scrutineeIter = scrutineeIter.forward();
                        }
                    }
                }.eval(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.context,
                        ((Decorable) Util.demandIndex(args, 0)).decorate(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.context, (Lazy[]) null, (Lazy) null));
            }

            // Describes the factory as a function type taking two DecSiteTree arguments and
            // returning Boolean. It is built from the inside out: the function constructor is
            // applied to the first argument type, then the second, then the result type.
            @Override
            public final TypeRep getType() {
                // The 2 is the count of positional parameters and the empty array lists named
                // parameters, matching an invoke that reads only args[0] and args[1].
                return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("Boolean"));
            }

            // Gives the factory a readable label that names the source file DecSiteTree.sv. It has
            // no effect on comparisons.
            @Override
            public final String toString() {
                return "lambda at silver:compiler:definition:flow:ast:DecSiteTree.sv:181:0";
            }
        };
    }

    /**
     * Mirrors eq production by production. Every && becomes ||, each field test is negated or sent
     * to a neq member, and every false for a missing match becomes true. For the twelve
     * productions, neq therefore yields the negation of eq without calling it, provided each
     * delegated neq member agrees with its eq counterpart.
     */
    @Override
    public NodeFactory<Boolean> getMember_neq() {
        // Same factory shape as eq: the trees arrive in args[0] and args[1], namedArgs is unused,
        // and the first argument is decorated under the static context before matching.
        return new NodeFactory<Boolean>() {
            @Override
            public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Outer matcher over the first argument's forward chain. As in eq, each of the
                // twelve branches returns, and only an unmatched node moves on to the next forward
                // or to the error at the bottom.
                return new PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.getNode();
                            // Children are read from the same slots as in eq's PtransAttrDec
                            // branch: name at 0, tree at 1.
                            if (scrutineeNode instanceof PtransAttrDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PtransAttrDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // || short-circuits, so differing names answer true
                                                // at once and the subtrees are never compared. With
                                                // equal names, the answer is whatever the recursive
                                                // neq says about the nested trees. For example, it
                                                // is false when both nested trees are PalwaysDec.
                                                return !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDec));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDec));
                                                    }
                                                })}, null);
                                            }
                                            // If the second argument never reaches PtransAttrDec,
                                            // the trees differ, so neq answers true where eq
                                            // answers false.
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Three as-is children, as in eq: a list, a name and a Location.
                            if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                                final Thunk<ConsCell> leftRefs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @Override
                                    public final ConsCell eval() {
                                        return (ConsCell) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(1);
                                    }
                                });
                                final Thunk<NLocation> leftLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {
                                    @Override
                                    public final NLocation eval() {
                                        return (NLocation) scrutinee.childAsIs(2);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                                                final Thunk<ConsCell> rightRefs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                    @Override
                                                    public final ConsCell eval() {
                                                        return (ConsCell) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                final Thunk<NLocation> rightLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {
                                                    @Override
                                                    public final NLocation eval() {
                                                        return (NLocation) scrutinee.childAsIs(2);
                                                    }
                                                });
                                                // Any one difference is enough. The list neq is
                                                // asked first, then the names, then the Location
                                                // neq, and the first true ends the check. Each
                                                // delegated instance receives the unforced thunks,
                                                // and the list instance is again built around the
                                                // String instance for its elements.
                                                return (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_neq()))
                                                        .invoke(originCtx, new Object[] {leftRefs, rightRefs}, null)
                                                        || !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_silver_core_Location().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {leftLoc, rightLoc}, null);
                                            }
                                            // No matching production on the second chain means the
                                            // trees are unequal, so the answer is true.
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Two names and a decorated tree child, the same layout eq handles for
                            // PprojectedDepsDec.
                            if (scrutineeNode instanceof PprojectedDepsDec) {
                                final Thunk<StringCatter> leftFrom = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<StringCatter> leftTo = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(1);
                                    }
                                });
                                final Thunk<DecoratedNode> leftDeps = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(2);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PprojectedDepsDec) {
                                                final Thunk<StringCatter> rightFrom = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<StringCatter> rightTo = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDeps = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(2);
                                                    }
                                                });
                                                // The two names are tested before the subtree. With
                                                // from names "p" and "p" but to names "q" and "r",
                                                // the result is true and the recursion is skipped.
                                                // Only when both names agree does the recursive neq
                                                // over the dependency trees decide.
                                                return !leftFrom.eval().toString().equals(rightFrom.eval().toString())
                                                        || !leftTo.eval().toString().equals(rightTo.eval().toString())
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDeps));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDeps));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            // Steps to the forward and retries the match, so a
                                            // second argument that forwards to PprojectedDepsDec
                                            // is compared through that forward.
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Same layout as PtransAttrDec, but matched only against PdepAttrDec
                            // on the second side.
                            if (scrutineeNode instanceof PdepAttrDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PdepAttrDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // Name difference first, then the recursive neq over
                                                // the nested trees. Each tree is wrapped in a Thunk
                                                // that applies Pnew to the decorated child, so that
                                                // work happens only if the names agree.
                                                return !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDec));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDec));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // A name and a Maybe, both read as-is. This branch never recurses into
                            // currentInstance().
                            if (scrutineeNode instanceof PforwardDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<NMaybe> leftMaybe = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                                    @Override
                                    public final NMaybe eval() {
                                        return (NMaybe) scrutinee.childAsIs(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PforwardDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NMaybe> rightMaybe = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                                                    @Override
                                                    public final NMaybe eval() {
                                                        return (NMaybe) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                // The Maybe values go to the neq member of a Maybe
                                                // instance built around the String instance. When
                                                // the names are equal, the answer is left entirely
                                                // to it.
                                                return !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_silver_core_Maybe_a0(new Isilver_core_Eq_String()).getMember_neq()))
                                                        .invoke(originCtx, new Object[] {leftMaybe, rightMaybe}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Name and VertexType at children 0 and 1, both read undecorated.
                            if (scrutineeNode instanceof PhiddenProdDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<NVertexType> leftVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                    @Override
                                    public final NVertexType eval() {
                                        return (NVertexType) scrutinee.childAsIs(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PhiddenProdDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NVertexType> rightVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                    @Override
                                                    public final NVertexType eval() {
                                                        return (NVertexType) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                // Differing names answer true. Otherwise the neq
                                                // member of a new VertexType instance decides.
                                                return !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_neq()
                                                        .invoke(originCtx, new Object[] {leftVertex, rightVertex}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Same layout as PhiddenProdDec, but only PdirectDec is accepted on
                            // the second side. A PdirectDec against a PhiddenProdDec gives true
                            // unless the second argument forwards to PdirectDec.
                            if (scrutineeNode instanceof PdirectDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<NVertexType> leftVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                    @Override
                                    public final NVertexType eval() {
                                        return (NVertexType) scrutinee.childAsIs(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PdirectDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NVertexType> rightVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                    @Override
                                                    public final NVertexType eval() {
                                                        return (NVertexType) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                // For example, PdirectDec("x", v) against
                                                // PdirectDec("y", w) is true on the names alone, and
                                                // v and w are never handed to the VertexType
                                                // instance.
                                                return !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_neq()
                                                        .invoke(originCtx, new Object[] {leftVertex, rightVertex}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Name, vertex and decorated tree at children 0, 1 and 2.
                            if (scrutineeNode instanceof PviaProdVertexDec) {
                                final Thunk<StringCatter> leftName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                    }
                                });
                                final Thunk<NVertexType> leftVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                    @Override
                                    public final NVertexType eval() {
                                        return (NVertexType) scrutinee.childAsIs(1);
                                    }
                                });
                                final Thunk<DecoratedNode> leftDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(2);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PviaProdVertexDec) {
                                                final Thunk<StringCatter> rightName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                    @Override
                                                    public final StringCatter eval() {
                                                        return (StringCatter) scrutinee.childAsIs(0);
                                                    }
                                                });
                                                final Thunk<NVertexType> rightVertex = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                    @Override
                                                    public final NVertexType eval() {
                                                        return (NVertexType) scrutinee.childAsIs(1);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightDec = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(2);
                                                    }
                                                });
                                                // Three || tests: name, then the vertex through the
                                                // VertexType neq, then the nested trees through the
                                                // recursive neq. The recursion is reached only when
                                                // the first two find no difference.
                                                return !leftName.eval().toString().equals(rightName.eval().toString())
                                                        || (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType().getMember_neq()
                                                        .invoke(originCtx, new Object[] {leftVertex, rightVertex}, null)
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftDec));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightDec));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Two decorated tree children, compared recursively in pairs.
                            if (scrutineeNode instanceof PbothDec) {
                                final Thunk<DecoratedNode> leftFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PbothDec) {
                                                final Thunk<DecoratedNode> rightFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // The first pair is checked by the recursive neq,
                                                // and only when it reports no difference is the
                                                // second pair checked. As in eq, children pair by
                                                // position, so swapping the children of one side can
                                                // make neq true.
                                                return (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftFirst));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightFirst));
                                                    }
                                                })}, null)
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftSecond));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightSecond));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Same layout as PbothDec, but matched only against PaltDec.
                            if (scrutineeNode instanceof PaltDec) {
                                final Thunk<DecoratedNode> leftFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(0);
                                    }
                                });
                                final Thunk<DecoratedNode> leftSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(1);
                                    }
                                });
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            if (scrutineeNode instanceof PaltDec) {
                                                final Thunk<DecoratedNode> rightFirst = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(0);
                                                    }
                                                });
                                                final Thunk<DecoratedNode> rightSecond = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                        return scrutinee.childDecorated(1);
                                                    }
                                                });
                                                // Pairwise recursive neq, first children then
                                                // second, stopping at the first difference found.
                                                return (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftFirst));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightFirst));
                                                    }
                                                })}, null)
                                                        || (Boolean) ((NodeFactory) Util.uncheckedCast(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_neq()))
                                                        .invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, leftSecond));
                                                    }
                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        return Util.uncheckedCast(Pnew.invoke(originCtx, rightSecond));
                                                    }
                                                })}, null);
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Childless production, so only whether the second argument's chain
                            // reaches PalwaysDec matters.
                            if (scrutineeNode instanceof PalwaysDec) {
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // Both sides being PalwaysDec leaves nothing that
                                            // could differ, so the answer is false.
                                            if (scrutineeNode instanceof PalwaysDec) {
                                                return false;
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // Childless like PalwaysDec. PneverDec against PalwaysDec gives true
                            // unless the second argument forwards to PneverDec.
                            if (scrutineeNode instanceof PneverDec) {
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                    @Override
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // Same production and no children, so the trees are
                                            // not unequal.
                                            if (scrutineeNode instanceof PneverDec) {
                                                return false;
                                            }
                                            if (!scrutineeIter.getNode().hasForward()) {
                                                return true;
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                        }
                                    }
                                }.eval(context, ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy) null));
                            }
                            // As in eq, a first argument outside the twelve productions with no
                            // forward ends in Perror, not in true. neq does not treat an unknown
                            // left side as simply different.
                            if (!scrutineeIter.getNode().hasForward()) {
                                return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
                            }
                            // Moves the first argument one step along its forward chain before the
                            // production tests run again.
                            scrutineeIter = scrutineeIter.forward();
                        }
                    }
                }.eval(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.context,
                        ((Decorable) Util.demandIndex(args, 0)).decorate(Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree.context, (Lazy[]) null, (Lazy) null));
            }

            // Same type as the eq factory: two DecSiteTree arguments to Boolean.
            @Override
            public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("Boolean"));
            }

            // The label is the same as the one for eq, so the two factories cannot be told apart
            // by toString.
            @Override
            public final String toString() {
                return "lambda at silver:compiler:definition:flow:ast:DecSiteTree.sv:181:0";
            }
        };
    }
}
