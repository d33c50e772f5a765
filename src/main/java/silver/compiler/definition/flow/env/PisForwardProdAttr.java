/*
 * Decides whether a local equation, looked up by a production and a field name in a flow
 * environment, is marked as forwarding. The three arguments go to PlookupLocalEq, and only the
 * first element of the list it returns is inspected. If that element is a PlocalEq, its isFwrd
 * child is the result. An empty list, or a first element of any other kind, falls through to a
 * fallback that yields false. Factory exposes the same function as a NodeFactory that takes the
 * arguments positionally, with its curried type and qualified name.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.PatternLazy;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.PlocalEq;
import silver.core.Perror;

public final class PisForwardProdAttr {

public static Boolean invoke(final common.OriginContext originCtx, final Object prod, final Object fName, final Object e) {
    // The function runs outside any decorated tree, so the top-level singleton serves as the
    // context handed to every PatternLazy.eval below.
    common.DecoratedNode context = common.TopNode.singleton;
    try {
    // The outer thunk only binds matchExpr, so the lookup does not run until the match forces it
    // at the bottom of this expression.
    return
    
    // Thunks for expressions outside the match so their results can be used in pattern guards
    // (Closures are necessary for them to be accessible from the PatternLazy)
    (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {final common.Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new common.Thunk.Evaluable() { public final ConsCell eval() {return PlookupLocalEq.invoke(originCtx, prod, fName, e);}});
    return
    // Start the match
    (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
    
    // Thunk for code after the match fails
    final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
    
    return (Boolean) new common.Thunk(new common.Thunk.Evaluable(){ public final Object eval() {
    new common.Thunk(new common.Thunk.Evaluable(){ public final Object eval() {
    return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke (originCtx, new common.StringCatter ("Error: pattern match failed at silver:compiler:definition:flow:env:FlowEnv.sv:183:2\n")));}}
);
    // Whatever the failure, the fallback's value is false, so an empty lookup result reads as "not
    // forwarding" rather than raising an error.
    return Util.<Boolean>uncheckedCast(false);}}
)
    .eval(); }});
    
    // Begin the match!
    return new PatternLazy<ConsCell, Boolean>(){
        @Override
        public final Boolean eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
            ConsCell scrutinee = scrutineeIter;
            // Only a cons cell can match; nil goes straight to the fallback at the end of this
            // method.
            if (!scrutineeIter.nil()) {
                // The head is cast to NFlowDef lazily, so a wrong element type only fails when
                // head.eval() runs; the catch block at the end then wraps it.
                final common.Thunk<NFlowDef> head = new common.Thunk<NFlowDef>(new common.Thunk.Evaluable() { public final NFlowDef eval() {return (NFlowDef) scrutinee.head();}});
                new common.Thunk<ConsCell>(new common.Thunk.Evaluable() { public final ConsCell eval() {return scrutinee.tail();}});
                {
                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                // matchFail2 simply forwards to matchFail, so a head of the wrong kind gives the
                // same false as an empty list.
                final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail.eval();}});
                return new PatternLazy<NFlowDef, Boolean>() {
                    @Override
                    public final Boolean eval(final common.DecoratedNode context, final NFlowDef scrutineeIter) {
                        NFlowDef scrutineeNode = scrutineeIter;
                        // Only the local-equation form is accepted; every other NFlowDef reaches
                        // the return of matchFail2 below.
                        if (scrutineeNode instanceof PlocalEq) {
                            new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable() { public final common.StringCatter eval() {return ((silver.compiler.definition.flow.ast.PlocalEq)scrutineeNode).getChild_prod();}});
                            new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable() { public final common.StringCatter eval() {return ((silver.compiler.definition.flow.ast.PlocalEq)scrutineeNode).getChild_fName();}});
                            new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable() { public final common.StringCatter eval() {return ((silver.compiler.definition.flow.ast.PlocalEq)scrutineeNode).getChild_typeName();}});
                            // The isFwrd child is read through a thunk, so the node is queried
                            // only when the innermost layer returns it.
                            final common.Thunk<Boolean> isFwrdThunk = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return ((silver.compiler.definition.flow.ast.PlocalEq)scrutineeNode).getChild_isFwrd();}});
                            new common.Thunk<ConsCell>(new common.Thunk.Evaluable() { public final ConsCell eval() {return ((silver.compiler.definition.flow.ast.PlocalEq)scrutineeNode).getChild_deps();}});
                            {
                            // Each nested thunk is evaluated right after it is built, so these
                            // layers add no deferral. The matchFail3 to matchFail7 chain resolves
                            // back through matchFail2 to matchFail.
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail2.eval();}});
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail3.eval();}});
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            final common.Thunk<Boolean> matchFail5 = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail4.eval();}});
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            final common.Thunk<Boolean> matchFail6 = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail5.eval();}});
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            final common.Thunk<Boolean> matchFail7 = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail6.eval();}});
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) matchFail7.eval();}});
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {
                            // The answer is the first entry's isFwrd flag. For example, a list
                            // whose head is a PlocalEq with isFwrd true yields true, and any later
                            // entries are never looked at.
                            final common.Thunk<Boolean> isFwrd = new common.Thunk<Boolean>(new common.Thunk.Evaluable() { public final Boolean eval() {return (Boolean) isFwrdThunk.eval();}});
                            return isFwrd.eval();}}
)
                            .eval(); }}
)
                            .eval(); }}
)
                            .eval(); }}
)
                            .eval(); }}
)
                            .eval(); }}
)
                            .eval(); }}
)
                            .eval(); }
                        }
                        // The head is some other kind of flow definition.
                        return (Boolean) matchFail2.eval();
                    }
                }
.eval(context, head.eval());}})
.eval(); }
            }
            // The lookup returned an empty list.
            return (Boolean) matchFail.eval();
        }}
.eval(context, matchExpr.eval());}})
.eval(); }})
.eval();
    } catch(final Throwable t) {
        // Any Throwable from the lookup, the casts or the match is rethrown under this function's
        // qualified name, so callers see a single exception type.
        throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:isForwardProdAttr", t);
    }
}

/**
 * A shared instance that lets the function be passed around and applied as a value.
 */
public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean> {
    public Factory() {}
    @Override
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PisForwardProdAttr.invoke(originCtx, children[0], children[1], children[2]); }
    @Override
    public final AppTypeRep getType() {
        // The nesting applies the function type to String, String and FlowEnv, in the same order
        // as invoke's parameters, with Boolean as the result.
        return
        new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("Boolean"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:flow:env:isForwardProdAttr"; }
}
}
