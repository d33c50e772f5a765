/*
 * Groups a list of pattern lists into a list of groups, each group itself a list of pattern lists.
 * An empty input yields nil. Otherwise the head and tail go to groupAllPattsByHeadHelp, whose pair
 * result is split into the members that join the head (fst) and the remainder (snd), and the
 * function recurses on the remainder. The helper runs during the call, but the recursive call sits
 * in a Thunk as the tail of the result, so later groups are computed only when the list is walked.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Ptail;

public final class PgroupAllPattsByHead {

	public static ConsCell invoke(final OriginContext originCtx, final Object pattLists) {
		try {
			// No decorated context exists for this function, so the pattern matcher below receives
			// the shared top node.
			DecoratedNode context = TopNode.singleton;
			
// Phead and Ptail are reached only for a non-empty input, after this test.
return Pnull.invoke(originCtx, pattLists).booleanValue() ?
((ConsCell)
ConsCell.nil)
 :
((ConsCell)
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// Helper result shared by the pair test and by the thisGroup and others thunks.
final Thunk<NPair> matchExpr = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return 
PgroupAllPattsByHeadHelp.invoke(originCtx, 
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Phead.invoke(originCtx, pattLists));
}
}), 
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Ptail.invoke(originCtx, pattLists);
}
})
);
}
});

return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// Fallback raised through Perror, with the source position, when the helper result does not match
// the pair pattern.
final Thunk<ConsCell> matchFailOuter = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, 
new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:patternmatching:Case.sv" + ":" + "654" + ":" + "7" + "\n")));
}
});

return 
new PatternLazy<NPair, ConsCell> () {
public final ConsCell eval(final DecoratedNode context, final NPair scrutineeIter) {
	final NPair scrutineeNode = (NPair) scrutineeIter;

// Only the Ppair constructor matches; any other NPair goes to the failure branch.
if(scrutineeNode instanceof Ppair) {

return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

final Thunk<ConsCell> matchFailInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFailOuter.eval();
}
});

return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFailInner.eval();
}
});

return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {

// snd of the helper's pair is what remains to be grouped.
final Thunk<ConsCell> others = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(((Asnd) matchExpr.eval()).getAnno_silver_core_snd());
}
});
// fst of the helper's pair is what joins the head list's group.
final Thunk<ConsCell> thisGroup = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(((Afst) matchExpr.eval()).getAnno_silver_core_fst());
}
});

// Builds cons(cons(head, thisGroup), groups of others); for input [a, b, c] where the helper
// returns fst [b] and snd [c], this gives [a, b] followed by the groups of [c].
return 
new ConsCell(
new ConsCell(
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Phead.invoke(originCtx, pattLists));
}
}), 
thisGroup), 
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PgroupAllPattsByHead.invoke(originCtx, others);
}
})
);
}
}).eval();
}
}).eval();
}
}).eval();
}
else {
// Raises the match-failure error instead of returning a list.
return (ConsCell) matchFailOuter.eval();
}
}
}.eval(context, matchExpr.eval());
}
}).eval();
}
}).eval()
);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupAllPattsByHead", t);
		}
	}
	
	public static final NodeFactory<ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The only child is the list of pattern lists; annotations are ignored.
			return PgroupAllPattsByHead.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type [[Decorated Pattern]] -> [[[Decorated Pattern]]]: one nesting level is added
			// for the groups.
			return  new AppTypeRep(  new AppTypeRep(  new FunctionTypeRep(1,  new String[] {

}),  new AppTypeRep(  new BaseTypeRep("[]"),  new AppTypeRep(  new BaseTypeRep("[]"),  new DecoratedTypeRep(  new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))),  new AppTypeRep(  new BaseTypeRep("[]"),  new AppTypeRep(  new BaseTypeRep("[]"),  new AppTypeRep(  new BaseTypeRep("[]"),  new DecoratedTypeRep(  new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:groupAllPattsByHead";
		}
	}
}
