/*
 * Defines a Silver tree node with three children: an expression, a string and a boolean. Children
 * are stored as possibly-lazy objects, and each getter forces its child on first access and caches
 * the result. Static tables indexed by attribute ids hold the attribute equations.
 * initProductionAttributeDefinitions fills one synthesized equation, which checks equality against
 * a node supplied through an inherited attribute. Prodleton rebuilds the node from an AST after
 * checking its type, child count and annotations, and Factory builds it from an argument array.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PfunctionOperation extends NOperation {
	/**
	 * These child indices are shared by getChild, getChildLazy, the pattern match and reify, so
	 * they must stay in the same order as childNames and childTypes.
	 */
	public static final int i_e = 0;
	public static final int i_eTrans = 1;
	public static final int i_trackConstruction = 2;
	public static final String[] childNames = new String[]{"e", "eTrans", "trackConstruction"};
	/**
	 * Only e has a nonterminal type; the null entries belong to the primitive String and Boolean
	 * children.
	 */
	public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Expr", null, null};
	/**
	 * The count comes from Init and sizes every per-local array below, so all of them share one
	 * key space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_functionOperation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one slot per child, but only slot i_e gets an inner array, in the static
	 * block, because e is the only decorable child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// The array is sized by NExpr's inherited attribute count, so equations for e's inherited
		// attributes can be stored directly at their attribute index.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	/*
	 * Production fields
	 */
	
	private Object child_e;
	/**
	 * Each child field holds either a final value or a thunk until its getter demands it.
	 */
	private Object child_eTrans;
	private Object child_trackConstruction;
	
	/*
	 * Production constructors
	 */
	
	public PfunctionOperation(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_eTrans, final Object c_trackConstruction) {
		// origin is accepted but not stored, so every constructor produces the same node whatever
		// origin is passed.
		super(isUniqueInvocation);
		
		this.child_e = c_e;
		this.child_eTrans = c_eTrans;
		this.child_trackConstruction = c_trackConstruction;
	}
	public PfunctionOperation(final NOriginInfo origin, final Object c_e, final Object c_eTrans, final Object c_trackConstruction) {
		// The shorter constructors chain to the full one, defaulting isUniqueInvocation to false
		// and origin to null.
		this(origin, false, c_e, c_eTrans, c_trackConstruction);
	}
	public PfunctionOperation(final boolean isUniqueInvocation, final Object c_e, final Object c_eTrans, final Object c_trackConstruction) {
		this(null, isUniqueInvocation, c_e, c_eTrans, c_trackConstruction);
	}
	public PfunctionOperation(final Object c_e, final Object c_eTrans, final Object c_trackConstruction) {
		this(null, c_e, c_eTrans, c_trackConstruction);
	}

	/*
	 * Production children
	 */
	
	public final NExpr getChild_e() {
		// Util.demand forces a thunk when one is stored. Writing the result back means later calls
		// skip evaluation, and a value of the wrong type fails at the cast.
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}
	
	public final StringCatter getChild_eTrans() {
		final StringCatter result = (StringCatter) Util.demand(child_eTrans);
		child_eTrans = result;
		return result;
	}
	
	public final Boolean getChild_trackConstruction() {
		final Boolean result = (Boolean) Util.demand(child_trackConstruction);
		child_trackConstruction = result;
		return result;
	}
	
	/*
	 * Cloning children
	 */
	
	@Override
	public final PfunctionOperation updateAnnos(final Object[] annos) {
		// Annotations must not be updated on a unique node. A null array returns this node
		// unchanged, and any other array must be empty because the production has no annotations.
		// The copy shares the stored child objects and is not unique.
		assert(!isUnique);
		if (annos == null) { return this ; }
		assert(annos.length == 0);
		return new PfunctionOperation(child_e, child_eTrans, child_trackConstruction);
	}

	/*
	 * Access to meta-data
	 */
	
	@Override
	public String getNameOfChild(int index) {
		switch(index) {
		case i_e:
			return "e";
		case i_eTrans:
			return "eTrans";
		case i_trackConstruction:
			return "trackConstruction";
		default:
			// An index outside 0..2 returns null here and in the other index switches instead of
			// throwing.
			return null;
		}
	}
	
	@Override
	public boolean isChildDecorable(int index) {
		switch(index) {
		case i_e:
			// Only e can be decorated; the String and Boolean children are read as they are.
			return true;
		case i_eTrans:
			return false;
		case i_trackConstruction:
			return false;
		default:
			return false;
		}
	}
	
	@Override
	public Object getChild(int index) {
		switch(index) {
		case i_e:
			// getChild forces and caches through the getters, whereas getChildLazy returns the
			// stored object as it is, possibly still a thunk.
			return getChild_e();
		case i_eTrans:
			return getChild_eTrans();
		case i_trackConstruction:
			return getChild_trackConstruction();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case i_e:
			return child_e;
		case i_eTrans:
			return child_eTrans;
		case i_trackConstruction:
			return child_trackConstruction;
		default:
			return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(int index) {
		// No child has a decoration site, so every index returns null.
		switch(index) {
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is an attribute id from Init, and plain array access throws for an id outside
		// the table.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The undecorated copy takes e from the context's undecorated child and reuses the other
		// two stored objects unchanged.
		return new PfunctionOperation(context.childUndecoratedLazy(i_e), child_eTrans, child_trackConstruction);
	}

	@Override
	public boolean hasForward() {
		// The production does not forward, so evalForward below only throws if it is called
		// anyway.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:collection:functionOperation erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:modification:collection:functionOperation";
	}

	@Override
	public final TypeRep getType() {
		// A new type object is built on each call.
		return new BaseTypeRep("silver:compiler:modification:collection:Operation");
	}

	/*
	 * Production attribute definitions
	 */
	
	static void initProductionAttributeDefinitions() {
		// isEqual reads the node held in the inherited compareTo attribute and pattern-matches it
		// against this production. If both nodes are this production, the result is true only when
		// their eTrans strings and trackConstruction flags are equal; the e child does not take
		// part in the comparison. If the other node is a different production that forwards, the
		// match retries on its forward, and otherwise the failure path yields false.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
		// compareTo is read lazily, only when the pattern match starts.
		return (DecoratedNode)(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_modification_collection_Operation));
	}
});

return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
return Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:127:4\n")));
}
});
// The failure path returns false, so comparing against a node of another production gives isEqual
// false instead of an error result.
return false;

}
}).eval();
}
});
return new PatternLazy<DecoratedNode, Boolean>(){ public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
for(;;) {
// The scrutinee is rebound on each loop pass because the child thunks below capture a final
// variable, while scrutineeIter moves along the forward chain.
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// The check is on the undecorated node, so a node forwarding to this production matches only on a
// later pass.
if (scrutineeNode instanceof PfunctionOperation) {
final Thunk<DecoratedNode> patternE = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
		// e is bound decorated for the pattern but is not read by the comparison.
		return scrutinee.childDecorated(i_e);
	}
});

final Thunk<StringCatter> patternEt = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
		// childAsIs reads the String and Boolean children without decoration, because they are not
		// decorable.
		return (StringCatter)(scrutinee.childAsIs(i_eTrans));
	}
});

final Thunk<Boolean> patternTc = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	public final Boolean eval() {
		return (Boolean)(scrutinee.childAsIs(i_trackConstruction));
	}
});

return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
// matchFail1 and matchFail2 chain back to the outer failure thunk. Each wrapping thunk is
// evaluated immediately, so the whole match runs eagerly inside this eval.
Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
return matchFail.eval();
}
});

return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
return matchFail1.eval();
}
});

return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
return matchFail2.eval();
}
});

return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
final Thunk<Boolean> tc = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
return patternTc.eval();
}
});

return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
final Thunk<StringCatter> et = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){ public final StringCatter eval() {
return patternEt.eval();
}
});

// The other node's children are compared with this node's own children, because context is the
// outer node passed to the PatternLazy. For example, eTrans "a" with "a" and both flags false
// gives true, while "a" with "b" gives false without evaluating the flags.
return et.eval().toString().equals(((StringCatter)(context.childAsIs(i_eTrans))).toString()) && tc.eval().booleanValue() == ((Boolean)(context.childAsIs(i_trackConstruction))).booleanValue();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();

}
// The loop follows forwards until it reaches an instance of this production or a node that does
// not forward.
if (scrutineeIter.getNode().hasForward()) {
scrutineeIter = scrutineeIter.forward();
} else {
return matchFail.eval();
}
}

}}.eval(context, matchExpr.eval());

}
}).eval();

}
}).eval();
}
					
					@Override
					public final NLocation getSourceLocation() {
						// Returns the span of this equation in the grammar source file.
						return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(130), Integer.valueOf(8), Integer.valueOf(4436), Integer.valueOf(4579));
					}
				};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionOperation> {
		@Override public PfunctionOperation reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String annotationNames[], final NAST[] annotationASTs) {
			// Each annotation name must pair with one annotation AST.
			assert annotationNames.length == annotationASTs.length;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:Operation");
			// The requested result type must unify with Operation; a mismatch throws before any
			// child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:functionOperation AST.");
			}
			
			// Exactly three child ASTs are required, matching i_e, i_eTrans and
			// i_trackConstruction.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:collection:functionOperation expected 3 child(ren), but got " + childASTs.length + ".");
			}
			
			// The expected annotation list is empty, so any supplied annotation name fails the
			// comparison and throws.
			final String expectedAnnotationNames[] = new String[]{  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:modification:collection:functionOperation" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			final Object c_e;
			try {
				// Each child is reified at its declared type. A failure is wrapped with the
				// child's name and index so the trace shows which child could not be rebuilt.
				c_e = Reflection.reify((ConsCell) rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "e", 3, i_e, ex);
			}
			final Object c_eTrans;
			try {
				c_eTrans = Reflection.reify((ConsCell) rules, new BaseTypeRep("String"), childASTs[i_eTrans]);
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "eTrans", 3, i_eTrans, ex);
			}
			final Object c_trackConstruction;
			try {
				c_trackConstruction = Reflection.reify((ConsCell) rules, new BaseTypeRep("Boolean"), childASTs[i_trackConstruction]);
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "trackConstruction", 3, i_trackConstruction, ex);
			}
			
			return new PfunctionOperation(c_e, c_eTrans, c_trackConstruction);
		}
		
		@Override public PfunctionOperation constructDirect(final Object[] children, final Object[] annos) {
			// Children are read positionally in index order, and the annos argument is not used.
			int counter = 0;
			final Object c_e = children[counter];
			counter++;
			final Object c_eTrans = children[counter];
			counter++;
			final Object c_trackConstruction = children[counter];
			counter++;
			
			counter = 0;
			
			return new PfunctionOperation(c_e, c_eTrans, c_trackConstruction);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:functionOperation";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NOperation> getNonterminalton() {
			return NOperation.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:modification:collection:Operation ::= silver:compiler:definition:core:Expr String Boolean)";
		}
		
		@Override
		public int getChildCount() {
			return 3;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildNames() {
			return childNames;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	
	@Override
	public RTTIManager.Prodleton<PfunctionOperation> getProdleton() { return prodleton; }
	/**
	 * This single shared instance is the one that getProdleton returns.
	 */
	public static final RTTIManager.Prodleton<PfunctionOperation> prodleton = new Prodleton();
	public static final NodeFactory<NOperation> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NOperation> {
		@Override
		public final NOperation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, and every node built here is non-unique.
			return new PfunctionOperation(false, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nesting spells the curried type Expr, String, Boolean to Operation: a
			// three-argument function applied in turn to each child type and then to the result
			// type.
			return new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			             new FunctionTypeRep(3,
			                                 new String[]{
			                                 }),
			             new BaseTypeRep("silver:compiler:definition:core:Expr")),
			             new BaseTypeRep("String")),
			             new BaseTypeRep("Boolean")),
			new BaseTypeRep("silver:compiler:modification:collection:Operation"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:modification:collection:functionOperation";
		}

	}
}
