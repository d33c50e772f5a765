/*
 * Turns one environment definition into a list of definitions. A value definition whose
 * declaration is a local declaration becomes a one-element list holding a parser local definition,
 * built from that declaration's name, type, source grammar and source location. Anything else
 * gives the empty list. The static invoke decorates a node holding the single child, then runs two
 * nested pattern matches: first on the decorated Def, then on the decorated declaration info, each
 * following forwards until it finds a match or the chain ends. Intermediate values are wrapped in
 * thunks and are only computed when a later step forces them.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PlocalDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.core.Perror;

public final class PhackTransformLocals extends FunctionNode {
	/**
	 * Index of the only child; the switch statements below key on it, and any other index gets
	 * null or false.
	 */
	public static final int i_d = 0;
	/**
	 * Count of local attributes taken from Init; it sizes every per-local table below, so those
	 * tables and the index accessors must agree with it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_hackTransformLocals;
	public static final String[] occurs_local = new String[PhackTransformLocals.num_local_attrs];
	/**
	 * One row per child; row 0 is allocated with one slot per inherited attribute of NDef, since
	 * the only child is a Def.
	 */
	public static final Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NDef.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[PhackTransformLocals.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PhackTransformLocals.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PhackTransformLocals.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PhackTransformLocals.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PhackTransformLocals.num_local_attrs];

	/**
	 * The child is stored exactly as passed, possibly still unevaluated; getChild_d forces it
	 * later.
	 */
	public PhackTransformLocals(final Object child_d) {
		super();
		this.child_d = child_d;
	}

	// Child access by name
	@Override
	public String getNameOfChild(final int i) {
		switch (i) {
		case i_d: {
			return "d";
		}
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
		case i_d: {
			return true;
		}
		default: return false;
		}
	}
	/**
	 * Forces the stored child with Util.demand and writes the result back into child_d, so later
	 * calls skip the demand and getChildLazy returns the forced value.
	 */
	public final NDef getChild_d() {
		final Object undecorated = Util.demand(child_d);
		final NDef decorated = ((NDef)undecorated);
		child_d = decorated;
		return decorated;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_d: {
			return getChild_d();
		}
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored value without forcing it, so before any getChild_d call this may
		// still be unevaluated.
		switch (i) {
		case i_d: {
			return child_d;
		}
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has its own decoration site here, whatever the index.
		return null;
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	

	// Local inherited attr access by index
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// Index is not range-checked beyond the array; an index at or above num_local_attrs throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[i];
	}

	// Child inherited attr access by child index
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}


    public boolean isLocalDecorable(final int i) {
        return localDecorable[i];
    }

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	private Object child_d;
	public static final NodeFactory<ConsCell> factory = new Factory();

	// Reflection
	public String getName() { return "silver:compiler:modification:copper:hackTransformLocals"; }
	
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
		}
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used and annotations are ignored, matching the single-child,
			// annotation-free signature.
			return PhackTransformLocals.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the function type Def -> [Def]: a one-argument function type applied to
			// Def, then to a list of Def.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:hackTransformLocals";
		}
		
	}
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object child_d) {
		try{
		// Decorating first gives a context whose childDecorated(i_d) yields the decorated Def that
		// the outer match inspects.
		final DecoratedNode context = new PhackTransformLocals(child_d).decorate(originCtx);
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<DecoratedNode> defScrutinee = new common.Thunk((new Thunk.Evaluable<DecoratedNode>(){
        public final DecoratedNode eval(){
		return context.childDecorated(i_d);
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		// Final fallback for the whole function: when no match applies, the result is the empty
		// list.
		final common.Thunk<common.ConsCell> failOuter = new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		new common.Thunk(new Thunk.Evaluable<common.ConsCell>(){public final common.ConsCell eval(){return (ConsCell)Util.<common.ConsCell>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper:ActionCode.sv:118:4\n")));}});
		return common.ConsCell.nil;
	}})).eval();
	}}));
		return new common.PatternLazy<DecoratedNode,common.ConsCell>(){
						@Override
						public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter){
							// Tries the current node, and if it is not a PvalueDef steps to its
							// forward. For example, a Def that forwards once to a value definition
							// matches on the second pass.
							while (true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.getNode();
								if (scrutineeNode instanceof PvalueDef) {
									// Child 0 of the value definition is the environment item
									// whose dcl attribute is read below.
									final common.Thunk<DecoratedNode> pvItem = new common.Thunk((new Thunk.Evaluable<DecoratedNode>(){
        public final DecoratedNode eval(){
		return scrutinee.childDecorated(0);
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		// A failure inside the value-definition branch falls back to the outer fallback, so it
		// also ends in the empty list.
		final common.Thunk<common.ConsCell> failPvalue = new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		return (common.ConsCell)failOuter.eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		// Declaration info taken from the item's dcl synthesized attribute; shared by the inner
		// match and the location and grammar reads.
		final common.Thunk<silver.compiler.definition.env.NValueDclInfo> dclInfo = new common.Thunk((new Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
        public final silver.compiler.definition.env.NValueDclInfo eval(){
		return (silver.compiler.definition.env.NValueDclInfo)new common.Thunk((new Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
        public final silver.compiler.definition.env.NValueDclInfo eval(){
		final common.Thunk<DecoratedNode> dclItem = new common.Thunk((new Thunk.Evaluable<DecoratedNode>(){
        public final DecoratedNode eval(){
		return (DecoratedNode)pvItem.eval();
	}}));
		return (silver.compiler.definition.env.NValueDclInfo)dclItem.eval().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
	}})).eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		// Inner fallback chain: failDclInfo goes to failPvalue, then to failOuter, so a non-local
		// declaration yields nil.
		final common.Thunk<common.ConsCell> failDclInfo = new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		new common.Thunk(new Thunk.Evaluable<common.ConsCell>(){public final common.ConsCell eval(){return (ConsCell)Util.<common.ConsCell>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper:ActionCode.sv:118:4\n")));}});
		return (common.ConsCell)failPvalue.eval();
	}})).eval();
	}}));
		// Matches on dclInfo after decorating it with this node's context and no inherited
		// attributes, because the loop needs a DecoratedNode to inspect and forward.
		return new common.PatternLazy<DecoratedNode,common.ConsCell>(){
						@Override
						public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter){
							while (true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.getNode();
								// A local declaration supplies the name as child 0 and the type as
								// child 1.
								if (scrutineeNode instanceof PlocalDcl) {
									final common.Thunk<common.StringCatter> pvFn = new common.Thunk((new Thunk.Evaluable<common.StringCatter>(){
        public final common.StringCatter eval(){
		// The name is taken as-is, not decorated, since it is a plain string.
		return (common.StringCatter)scrutinee.childAsIs(0);
	}}));
		final common.Thunk<DecoratedNode> pvTy = new common.Thunk((new Thunk.Evaluable<DecoratedNode>(){
        public final DecoratedNode eval(){
		return scrutinee.childDecorated(1);
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		// The three chained fallbacks each delegate to the previous one and finally to
		// failDclInfo; none adds behaviour of its own.
		final common.Thunk<common.ConsCell> failPlocal = new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		return (common.ConsCell)failDclInfo.eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<common.ConsCell> failPlocal2 = new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		return (common.ConsCell)failPlocal.eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<common.ConsCell> failPlocal3 = new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		return (common.ConsCell)failPlocal2.eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		new common.Thunk(new Thunk.Evaluable<common.ConsCell>(){public final common.ConsCell eval(){return (ConsCell)failPlocal3.eval();}});
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<silver.core.NLocation> location = new common.Thunk((new Thunk.Evaluable<silver.core.NLocation>(){
        public final silver.core.NLocation eval(){
		// Location and grammar come from the annotations on dclInfo itself, not on the decorated
		// scrutinee, so they describe the declaration's origin.
		return ((AsourceLocation)dclInfo.eval()).getAnno_silver_compiler_definition_env_sourceLocation();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<common.StringCatter> grammar = new common.Thunk((new Thunk.Evaluable<common.StringCatter>(){
        public final common.StringCatter eval(){
		return ((AsourceGrammar)dclInfo.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<DecoratedNode> type = new common.Thunk((new Thunk.Evaluable<DecoratedNode>(){
        public final DecoratedNode eval(){
		return (DecoratedNode)pvTy.eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		final common.Thunk<common.StringCatter> fnName = new common.Thunk((new Thunk.Evaluable<common.StringCatter>(){
        public final common.StringCatter eval(){
		return (common.StringCatter)pvFn.eval();
	}}));
		return (common.ConsCell)new common.Thunk((new Thunk.Evaluable<common.ConsCell>(){
        public final common.ConsCell eval(){
		new common.Thunk(new Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval(){return (DecoratedNode)pvItem.eval();}});
		// Builds a one-element list whose head lazily calls PparserLocalDef with grammar,
		// location, name and the type converted back to undecorated form. For example, a local
		// declaration named "x" yields [parserLocalDef(grammar, location, "x", type)].
		return new common.ConsCell(new common.Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){return PparserLocalDef.invoke(originCtx, grammar, location, fnName, Thunk.transformUndecorate(type, originCtx));
									}}), common.ConsCell.nil);
	}})).eval();
	}})).eval();
	}})).eval();
	}})).eval();
	}})).eval();
	}})).eval();
	}})).eval();
	}})).eval();
	}})).eval();
								} 
								// The forward chain ended without reaching a PlocalDcl, so the
								// result comes from the fallback chain, which ends in nil.
								if (!scrutineeIter.getNode().hasForward()) {
									return (common.ConsCell)failDclInfo.eval();
								}
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}.eval(context, ((Decorable)dclInfo.eval()).decorate(context, (Lazy[])null, (Lazy)null));
	}})).eval();
	}})).eval();
	}})).eval();
								} 
								// No PvalueDef anywhere in the Def's forward chain, so the outer
								// fallback gives the empty list.
								if (!scrutineeIter.getNode().hasForward()) {
									return (common.ConsCell)failOuter.eval();
								}
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}.eval(context, (DecoratedNode)defScrutinee.eval());
	}})).eval();
	}})).eval();
		}catch(Throwable th){
		// Any throwable raised while the chained thunks are forced is wrapped in a TraceException
		// naming this function, so errors carry the call path.
		throw new TraceException("Error while evaluating function silver:compiler:modification:copper:hackTransformLocals", th);
		}
	}

}
