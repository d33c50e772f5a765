/*
 * Builds an annotation-argument list that passes each annotation on under a generated positional
 * name. It takes a list of nested pairs, reads an annotation name from each element, and recurses
 * on the tail with the index raised by one, so the element at position k gets the value name "a"
 * followed by k plus the starting index. Every step is wrapped in thunks, so nothing is demanded
 * until the result is needed. A chain of fallback thunks ends in a runtime pattern-match error if
 * an element does not have the expected pair shape.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.OriginContext;
import common.TopNode;

import silver.compiler.definition.core.NAnnoAppExprs;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PannoExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyAnnoAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PsnocAnnoAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.type.NType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ppair;

public final class PbuildFunAnnArgs {
	/**
	 * Shared factory that lets the runtime call this function with positional children instead of
	 * calling invoke directly.
	 */
	public static final common.NodeFactory<NAnnoAppExprs> factory = new Factory();

	/**
	 * Expects c_annotations to evaluate to a cons list of Pair(Type, Pair(QName, Boolean)) and
	 * c_currentIndex to evaluate to an Integer. Only the QName part of each element is read.
	 */
	public static NAnnoAppExprs invoke(final OriginContext originCtx, final Object c_annotations, final Object c_currentIndex) {
		common.DecoratedNode context = TopNode.singleton;
		try {

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 // The list argument is demanded here, inside a thunk, so a caller can pass an unevaluated value.
 final common.Thunk<common.ConsCell> annotationList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
 return (common.ConsCell) common.Util.demand(c_annotations); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 // Last fallback of the match chain: it raises a runtime error naming the source pattern instead
 // of returning a value.
 final common.Thunk<NAnnoAppExprs> failList = new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return (NAnnoAppExprs)common.Util.<NAnnoAppExprs>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Expr.sv:399:2\n"))); } });

// Matches the list: a non-empty list goes through the nested pair matches, and a nil list falls
// through to the empty result below.
return new common.PatternLazy<common.ConsCell, NAnnoAppExprs>() {
public final NAnnoAppExprs eval(common.DecoratedNode context, common.ConsCell scrutineeIter) {
 common.ConsCell scrutinee = scrutineeIter;
   { if(!scrutineeIter.nil())  { final common.Thunk<NPair> pair = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {
public final NPair eval() {
 // Head and tail are separate lazy thunks, so the tail is forced only when the recursive call
 // below needs it.
 return (NPair) scrutinee.head(); } });
 final common.Thunk<common.ConsCell> restList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
 return scrutinee.tail(); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 // Each failPairN thunk only forwards to the one before it, so every failed match reaches failList
 // and the same error.
 final common.Thunk<NAnnoAppExprs> failPair1 = new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return failList.eval(); } });

return new common.PatternLazy<NPair, NAnnoAppExprs>() {
public final NAnnoAppExprs eval(common.DecoratedNode context, NPair scrutineeIter) {
 // Outer match: the list element itself must be a Ppair constructor.
 NPair scrutineeNode = scrutineeIter;
   { if(scrutineeNode instanceof Ppair)  { final common.Thunk<NAnnoAppExprs> failPair2 = new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return failPair1.eval(); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 final common.Thunk<NAnnoAppExprs> failPair3 = new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return failPair2.eval(); } });

// Inner match on the outer pair's second component, the pair that holds the QName.
return new common.PatternLazy<NPair, NAnnoAppExprs>() {
public final NAnnoAppExprs eval(common.DecoratedNode context, NPair scrutineeIter) {
 NPair scrutineeNode = scrutineeIter;
   { if(scrutineeNode instanceof Ppair)  { final common.Thunk<NAnnoAppExprs> failPair4 = new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return failPair3.eval(); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 final common.Thunk<NAnnoAppExprs> failPair5 = new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return failPair4.eval(); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 return failPair5.eval(); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
 return restList.eval(); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 // Takes fst of the element's snd, which is the QName in Pair(Type, Pair(QName, Boolean)).
 final common.Thunk<NQName> qName = new common.Thunk<NQName>(new common.Thunk.Evaluable<NQName>() {
public final NQName eval() {
 return common.Util.<NQName>uncheckedCast((((Afst)common.Util.<Afst>uncheckedCast(((Asnd)pair.eval()).getAnno_silver_core_snd()))).getAnno_silver_core_fst()); } });

return (NAnnoAppExprs)new common.Thunk<NAnnoAppExprs>(new common.Thunk.Evaluable<NAnnoAppExprs>() {
public final NAnnoAppExprs eval() {
 new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
public final NType eval() {
 return common.Util.<NType>uncheckedCast(((Afst)pair.eval()).getAnno_silver_core_fst()); } });

// each annotation is passed on as qName = a<currentIndex>
return (NAnnoAppExprs)new PsnocAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 // The recursive call builds the prefix and the current annotation is snoc'd after it, so later
 // input elements come first in the output. For [x0, x1] from index 0 the result is
 // snoc(snoc(empty, x1=a1), x0=a0).
 return PbuildFunAnnArgs.invoke(originCtx, rest, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 // The index is demanded as an Integer and raised by one for the tail, so each position gets a
 // distinct name.
 return ((Integer)common.Util.demand(c_currentIndex)).intValue() + 1; } })); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 // Synthetic comma token. Its location is the parsed origin location when one exists, and a bogus
 // location otherwise.
 return new TComma_t(new common.StringCatter(","), (NLocation) common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PbogusLoc.invoke(originCtx); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } })))); } }), new PannoExpr(originCtx.makeNewConstructionOrigin(true), false, qName, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 // The "=" token gets its location the same way as the comma: the parsed origin location when one
 // exists, else a bogus one.
 return new TEqual_t(new common.StringCatter("="), (NLocation) common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PbogusLoc.invoke(originCtx); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } })))); } }), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return PqName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 // The value name is "a" plus the decimal index, so an index of 3 gives the name a3.
 return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("a"),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
 return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{c_currentIndex}, null); } })}, null); } })); } })))));
 } }).eval(); } }).eval(); } }).eval(); } }).eval(); } }).eval(); } }

// Reached when the second component is not a Ppair. It goes through the fallback chain to the
// pattern-match error.
return failPair3.eval();
} }.eval(context, (NPair)common.Util.<NPair>uncheckedCast(((Asnd)pair.eval()).getAnno_silver_core_snd())); } }).eval(); } }

// Reached when the list element is not a Ppair. It also ends in the pattern-match error.
return failPair1.eval();
} }.eval(context, (NPair)pair.eval()); } }).eval(); } }

// An empty list ends the recursion with an empty annotation list, so an empty input gives an empty
// result for any index.
if(scrutinee.nil())  return new PemptyAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false);
else
return (NAnnoAppExprs)failList.eval();
}
}.eval(context, (common.ConsCell) annotationList.eval()); } }).eval(); } }).eval(); 
		} catch(Throwable t) {
			// Any failure, including the pattern-match error, is rethrown with this function's
			// qualified name added to the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildFunAnnArgs", t);
		}
	}

	/**
	 * Adapter used by the runtime: children[0] is the annotation list and children[1] is the
	 * starting index. The annotations array is ignored.
	 */
	public static final class Factory extends common.NodeFactory<NAnnoAppExprs> {

		public Factory() {}

		public final NAnnoAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PbuildFunAnnArgs.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Describes a two-argument function from [Pair<Type, Pair<QName, Boolean>>] and
			// Integer to AnnoAppExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(2, new String[0])), new AppTypeRep((new BaseTypeRep("[]")), new AppTypeRep(new AppTypeRep((new BaseTypeRep("silver:core:Pair")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new AppTypeRep((new BaseTypeRep("silver:core:Pair")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("Boolean"))))), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"));
		}

		public final String toString() {
			// The qualified function name, the same one used in the trace message.
			return "silver:compiler:extension:implicit_monads:buildFunAnnArgs";
		}

	}
}
