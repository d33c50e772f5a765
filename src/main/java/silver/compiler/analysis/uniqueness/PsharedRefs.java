/*
 * Defines a one-child InterfaceItem production that holds a list of (String, SharedRefSite) pairs,
 * together with the runtime tables and factories used to build, reify and inspect it. Child access
 * forces the stored value lazily and caches it in the node. initProductionAttributeDefinitions
 * fills the static synthesizedAttributes table that every instance shares. In that table, isEqual
 * compares two such nodes by their lists, sharedRefs receives the list as a collection piece, and
 * hasSharedRefs receives true. Entries read from the table stay null until that method has run.
 * The production never forwards.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PsharedRefs extends NInterfaceItem
 {
	/**
	 * Index of the sole child, used by every per-child table and switch below.
	 */
	public static final int i_val = 0;
	public static final String[] childNames = {"val",};
	/**
	 * One entry per child; this single entry is null.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Every per-local array below is sized by this count, which comes from the grammar's Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_uniqueness_sharedRefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so one table of attribute definitions serves every node of this production;
	 * initProductionAttributeDefinitions fills its entries.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 1 matches the single child, and the inner array is left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	/**
	 * Holds either the unevaluated child or, once getChild_val has run, the forced ConsCell.
	 */
	private Object val;
	
	/**
	 * The shorter constructors all end here, defaulting origin to null and isUniqueInvocation to
	 * false when they omit them; only isUniqueInvocation is passed on, to the superclass.
	 */
	public PsharedRefs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation);
			this.val = val;
	}
	
	public PsharedRefs(final NOriginInfo origin, final Object __val) {
		this(origin, false, __val);
	}
	
	public PsharedRefs(final boolean isUniqueInvocation, final Object __val) {
		this(null, isUniqueInvocation, __val);
	}
	
	public PsharedRefs(final Object __val) {
		this(null, __val);
	}
	
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_val() {
		// Util.demand forces val, and writing the result back lets later calls return the cached
		// list without forcing it again.
		ConsCell result = (ConsCell)Util.demand(val);
		val = result;
		
		return result;
	}
	
	// Creates a copy of this node, with annotations removed
	public final PsharedRefs updateAnnos(final Object[] annos) {
		// Copying a unique node is ruled out, and a null annos returns this same node unchanged.
		assert !isUnique;
		if( annos == null ) return this;
		assert annos.length == 0;
		// The copy receives val as it is stored, whether still lazy or already forced; an empty
		// annos is the only non-null input the assertion allows.
		return new PsharedRefs(val);
	}
	
	public String getNameOfChild(int index) {
		switch (index) {
			case 0: return "val";
			default: return null;
		}
		
	}
	
	public boolean isChildDecorable(int index) {
		switch (index) {
			// The list child is not decorable, so every index reports false.
			case 0: return false;
			default: return false;
		}
		
	}
	
	
	public Object getChild(int index) {
		switch (index) {
			// Index 0 forces the child through getChild_val, whereas getChildLazy below returns it
			// without forcing.
			case 0: return getChild_val();
			default: return null;
		}
		
	}
	
	
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return val;
			default: return null;
		}
		
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
		
	}
	
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
		
	}
	
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
		
	}
	
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
		
	}
	
	/**
	 * With no forward, undecorating returns the node itself.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
		
	}
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * hasForward returns false, so callers that check it first never reach this throw.
	 */
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:analysis:uniqueness:sharedRefs erroneously claimed to forward");
	}
	
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
		
	}
	
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
		
	}
	
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
		
	}
	
	public Lazy getLocal(int key) {
		return localAttributes[key];
		
	}
	
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
		
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
		
	}
	
	
	
	public String getName() {
		return "silver:compiler:analysis:uniqueness:sharedRefs";
		
	}
	
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
		
	}
	
	static void initProductionAttributeDefinitions() {
		// isEqual reads the compareTo inherited attribute as the other node. It returns true only
		// when that node is, or forwards to, a sharedRefs node whose list equals this node's list.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						
						// The thunk delays fetching the other node until the match runs.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return (DecoratedNode) context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);}});
						return (Boolean)
						new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								// The error thunk is never forced, so a failed match yields false
								final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean)
										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)
														Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:analysis:uniqueness:RootSpec.sv:23:2\n"))); }}); return false; }}).eval();
										}});
								return (Boolean)
								new PatternLazy<DecoratedNode, Boolean>() {
									public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										// Loops so that a scrutinee which is not a sharedRefs node
										// can be retried on its forward, until a match is found or
										// no forward remains.
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PsharedRefs) { 
												// Holds the other node's list without forcing it
												// until the comparison needs it.
												final Thunk<ConsCell> pv =  (Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
													public final ConsCell eval() {
														return (ConsCell) scrutinee.childAsIs(0);}});
												
												return (Boolean)
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean) matchFail.eval(); }});
														return (Boolean)
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<ConsCell> val = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return (ConsCell) pv.eval();}});
																// The lists are compared element by element, using
																// String equality on names and SharedRefSite
																// equality on sites. For example, [("x", s)] against
																// [("x", t)] is true when s and t have equal
																// sourceGrammar strings, and false if the names or
																// the list lengths differ. This node's own list is
																// passed unforced through childAsIsLazy(0).
																return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_silver_compiler_analysis_uniqueness_SharedRefSite())).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), val}, null)).booleanValue(); }}).eval();
													}
												
												}).eval();
											}
											
											// When the node is not a sharedRefs node, its forward
											// is tried before the match gives up.
											if(scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
												continue;
												
											}
											
											// With no forward left, the match fails and the result
											// is false.
											return (Boolean) matchFail.eval();
										}
									}
								
								}.eval(context, (DecoratedNode)matchExpr.eval());
							}
						}).eval();
						}
					
					}
				
				).eval();
				}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/analysis/uniqueness/RootSpec.sv"), 23, 2, 23, 20, 622, 640);}
		
		};
		// The collection object is created only when the slot is empty, so a collection already in
		// the slot keeps the pieces it holds; this production then adds its own piece.
		if (synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem] == null)
				synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAsharedRefs(silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This production contributes its list child to sharedRefs, taken as-is without
				// decoration.
				return context.childAsIs(0);
				}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/analysis/uniqueness/RootSpec.sv"), 24, 2, 24, 24, 643, 665);}
		
		});
		// Applies the same create-if-empty step to the hasSharedRefs collection.
		if (synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem] == null)
				synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSharedRefs(silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Every sharedRefs node contributes true to hasSharedRefs.
				return true;
				}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/analysis/uniqueness/RootSpec.sv"), 25, 2, 25, 28, 668, 694);}
		
		});
		
	}
	
	
	/**
	 * One shared runtime descriptor, used when reflecting on and reifying this production.
	 */
	public static final RTTIManager.Prodleton<PsharedRefs> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsharedRefs> {
		
		
		
		/**
		 * Rebuilds a node from an AST. It first checks that the requested type unifies with
		 * InterfaceItem, that exactly one child is present and that there are no annotations, and
		 * throws a SilverError if any check fails. It then reifies the child as a list of (String,
		 * SharedRefSite) pairs.
		 */
		public PsharedRefs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if( !TypeRep.unify(resultType, givenType) ) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:uniqueness:sharedRefs AST.");
			}
			if( childASTs.length != 1 ) {
				throw new SilverError("Production silver:compiler:analysis:uniqueness:sharedRefs expected 1 child(ren), but got " + childASTs.length +  ".");
			}
			final String expectedAnnotationNames[] = {};
			if( !Arrays.equals(annotationNames, expectedAnnotationNames) ) {
				throw new SilverError("Production silver:compiler:analysis:uniqueness:sharedRefs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object _val = null;
			
			// A failure while reifying the child is rethrown with the production name and child
			// name attached.
			try {
			_val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite"))), childASTs[0]);
		} catch(SilverException ex) {
			throw new ChildReifyTraceException("silver:compiler:analysis:uniqueness:sharedRefs", "val", 1, 0, ex);
		}
		return new PsharedRefs(_val);
		}
		
		/**
		 * Takes children[0] as the list and ignores annos, because the production declares no
		 * annotations.
		 */
		public PsharedRefs constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object _val = children[counter];
			counter++;
			counter = 0;
			return new PsharedRefs(_val);
		}
		
		public final String getName() {
			return "silver:compiler:analysis:uniqueness:sharedRefs";
		}
		
		public final RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return nonterminalton;
		}
		
		public final String getTypeUnparse() {
			return "(silver:compiler:driver:util:InterfaceItem ::= [(String, silver:compiler:analysis:uniqueness:SharedRefSite)])";
		}
		
		
		
		public final int getChildCount() {
			return 1;
		}
		
		public final int getAnnoCount() {
			return 0;
		}
		
		
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		
		
		public String[] getChildNames() {
			return childNames;
			
		}
		
		public String[] getChildTypes() {
			return childTypes;
			
		}
		
		public final Lazy[][] getChildInheritedAttributes() { 
			return childInheritedAttributes;
		}
		
	}
	
	public RTTIManager.Prodleton<PsharedRefs> getProdleton() {
		return prodleton;
	}
	
	public final static NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		
		/**
		 * Builds a non-unique node from children[0]; the origin context and the annotations are
		 * not used.
		 */
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsharedRefs(false, children[0]);}
		
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite")))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
			
			}
		public final String toString() {
			return "silver:compiler:analysis:uniqueness:sharedRefs";}
	
	}

}
