/*
 * Builds a string-literal pattern that matches no string in the given list. Starting from the
 * initial string, it checks membership by comparing text, and while the candidate is present it
 * appends "*" and recurses. For example, with the list ["a", "a*"] and initial "a", it tries "a",
 * then "a*", then "a**", and returns a literal pattern for "a**". Any failure is rethrown as a
 * TraceException that names this function.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.PbogusLoc;
import silver.core.PcontainsBy;

@SuppressWarnings("all")
public final class PgenerateMissingStringPattern {
    public static NPattern invoke(OriginContext originCtx, Object lst, Object initial) {
        DecoratedNode context = TopNode.singleton;
        try {
                // Membership test: containsBy takes this two-argument lambda, and the lambda
                // compares the two StringCatter arguments by their rendered text, not by identity.
                return PcontainsBy.invoke(originCtx, new NodeFactory<Boolean>() {public final Boolean invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
                       return ((StringCatter)Util.demandIndex(args, 0)).toString().equals(((StringCatter)Util.demandIndex(args, 1)).toString());
                };
                public final TypeRep getType(){ return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")); }
                public final String toString(){ return "lambda at silver:compiler:extension:patternmatching:Case.sv:711:16"; }}
, initial, lst).booleanValue()?
                // The string is already in the list, so
                // try a longer one, say, "x*"
                PgenerateMissingStringPattern.invoke(originCtx, lst, new Thunk<Object>(new Thunk.Evaluable<Object>(){
                // The longer candidate is passed as an unevaluated thunk, so the append runs only
                // when the recursive call reads it.
                public final Object eval(){ return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{initial, new StringCatter("*")}, null); }}) ):
                // The string is not in the list
                // Construct string literal pattern "x"
                new PstrPattern(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){
                public final Object eval() {
                    // The literal's token text keeps its surrounding double quotes, so initial "x"
                    // gives the token "x" with quotes, not a bare x. It is given a placeholder
                    // location from PbogusLoc.
                    return new TString_t(
                            ((StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
                            new Object[]{new StringCatter("\""), new Thunk<Object>(new Thunk.Evaluable<Object>(){
                            public final Object eval(){ return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{initial, new StringCatter("\"")}, null); }})}, null)),
                            PbogusLoc.invoke(originCtx));
                }}));
        } catch (Throwable t) {
            throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateMissingStringPattern", t);
        }
        
    }
    public final static NodeFactory<NPattern> factory = new Factory();
    public final static class Factory extends NodeFactory<NPattern> {
        /**
         * children[0] is the list of strings to avoid and children[1] is the initial string,
         * matching the [String] -> String -> Pattern type that getType reports.
         */
        public final NPattern invoke(OriginContext originCtx, Object[] children, Object[] namedNodes) { return (NPattern) PgenerateMissingStringPattern.invoke(originCtx, children[0], children[1]); }
        public final AppTypeRep getType(){ return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
        public final String toString(){ return "silver:compiler:extension:patternmatching:generateMissingStringPattern"; }
    }
}
