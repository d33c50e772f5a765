/*
 * Defines the interface item that carries a list of pairs, each a string with a list of strings,
 * and how it behaves in a runtime of lazily evaluated, decorated trees. The static arrays are
 * attribute tables indexed by slot numbers from Init. initProductionAttributeDefinitions fills
 * three synthesized slots: an equality test against another item, a contribution of the child list
 * to the refDefs collection, and a true contribution to hasRefDefs. Until that method runs,
 * getSynthesized returns null for those slots. The child is stored unforced and cached once
 * getChild_val forces it. Prodleton rebuilds a node from an AST after checking type, child count
 * and annotations, while Factory builds one straight from a children array.
 */
package silver.compiler.definition.flow.env;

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

public final class PrefDefsInterfaceItem extends NInterfaceItem {
	public static final int i_val = 0;
	public static final String[] childNames = { "val" };
	/**
	 * The single child is listed with a null type entry, and isChildDecorable reports it as not
	 * decorable.
	 */
	public static final String[] childTypes = { null };
	/**
	 * Every local-attribute table below is sized by this count, and every key passed to the local
	 * getters must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_refDefsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute slot numbers; only the slots assigned in
	 * initProductionAttributeDefinitions are filled here, and the rest stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child; nothing in this class fills it, so
	 * getChildInheritedAttributes(0) returns whatever another initializer stored, or null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * The -1 entry is the context type variable index for the one child.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either an unevaluated value or, after getChild_val has run once, the forced ConsCell
	 * that replaced it.
	 */
	private Object child_val;
	
	public PrefDefsInterfaceItem(final NOriginInfo origin, boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation);
		
		this.child_val = val;
	}
	
	public PrefDefsInterfaceItem(final NOriginInfo origin, final Object val) {
		this(origin, false, val);
	}
	
	public PrefDefsInterfaceItem(boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}
	
	public PrefDefsInterfaceItem(final Object val) {
		this(null, val);
	}
	
	public final ConsCell getChild_val() {
		// Util.demand forces the stored value and the cast requires a list; storing the result
		// back means later calls skip the forcing, while getChildLazy returns whichever form is
		// currently held.
		final ConsCell result = (ConsCell) Util.demand(child_val);
		child_val = result;
		return result;
	}
	
	/**
	 * A null array returns this same node; any other array must be empty, because the production
	 * has no annotations, and yields a fresh node sharing the same child value.
	 */
	public final PrefDefsInterfaceItem updateAnnos(
		final Object[] annos
	) {
		assert (!isUnique);
		
		if(annos == null) {
			return this;
		} else {
			assert(annos.length == 0);
							
			return new PrefDefsInterfaceItem(child_val);
		}
	}
	
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0:
				return "val";
			default:
				return null;
		}
	}
	
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:
				return false;
			default:
				return false;
		}
	}
	
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_val();
			default:
				return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_val;
			default:
				return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Undecorating returns the node itself, since it keeps its own child.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	/**
	 * Because this returns false, the pattern loop in the equality attribute stops at this node
	 * instead of calling evalForward.
	 */
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem erroneously claimed to forward");
	}
	
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
	}
	
	/**
	 * A new type representation is built on each call, naming the InterfaceItem nonterminal.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}
	
	static void initProductionAttributeDefinitions() {
		// isEqual reads the compareTo inherited attribute, which must hold the other item as a
		// decorated node, and yields true only when that item is this production with an equal
		// child list.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk<>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return (DecoratedNode) context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
							}
						});
						return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								// if all patterns end up failing, we wind up in the fail expression
								final Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														// The failure path reports the source location of
														// the match through Perror.
														return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:RootSpec.sv:43:2\n")));
													}
												});
												return false;
											}
										}).eval();
									}
								});
								return new PatternLazy<DecoratedNode, Boolean>() {
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// follow forwards until the production matches or there is nothing left to forward to
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// A match binds the other node's child without forcing
											// it; the comparison below forces it only when needed.
											if(scrutineeNode instanceof PrefDefsInterfaceItem) {
												final Thunk<ConsCell> pvVal = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														return (ConsCell) scrutinee.childAsIs(0);
													}
												});
												return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														new Thunk<>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean) matchFail.eval();
															}
														});
														return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<ConsCell> val2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return (ConsCell) pvVal.eval();
																	}
																});
																// The Eq dictionary is composed to match the child
																// type: list of pairs of string and list of string.
																// For example [("a",["b"])] against [("a",["b"])]
																// gives true, but [("a",["b"])] against
																// [("a",["c"])] gives false because the inner lists
																// differ. Both sides are passed lazily.
																return ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()))).getMember_eq()))
																	.invoke(new OriginContext(context.getNode(), null), new Object[]{ context.childAsIsLazy(0), val2 }, null)).booleanValue();
															}
														}).eval();
													}
												}).eval();
											}
											// When the node is another production and cannot
											// forward, the match has failed and the fail
											// expression runs.
											if(!scrutineeIter.getNode().hasForward()) {
												return (Boolean) matchFail.eval();
											}
											// Otherwise the loop retries on the forwarded tree, so
											// a production that forwards to this one still
											// matches.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			
			// The source span is reported for errors raised while evaluating this attribute.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/env/RootSpec.sv"), Integer.valueOf(43),  Integer.valueOf(2),  Integer.valueOf(43),  Integer.valueOf(20),  Integer.valueOf(1576),  Integer.valueOf(1594));
			}
		};
	// The collection object is created only when the slot is empty, so pieces added for other
	// productions sharing this slot are kept rather than overwritten.
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
	}
	((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
	
	new Lazy() {
											public final Object eval(final DecoratedNode context) {
												OriginContext originCtx = context.originCtx;
												// Contributes this node's child list as is, without
												// decorating it.
												return (context.childAsIs(0)); }
																
													public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/env/RootSpec.sv"), Integer.valueOf(44),  Integer.valueOf(2),  Integer.valueOf(44),  Integer.valueOf(21),  Integer.valueOf(1597),  Integer.valueOf(1616));
													}  }
											);
	// Same create-if-absent rule as refDefs, so contributions to hasRefDefs accumulate in one
	// collection.
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasRefDefs(Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
	}
	((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
	
	new Lazy() {
											public final Object eval(final DecoratedNode context) {
												OriginContext originCtx = context.originCtx;
												// This production always contributes true to
												// hasRefDefs.
												return (Boolean.valueOf(true)); }
																
													public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/env/RootSpec.sv"), Integer.valueOf(45),  Integer.valueOf(2),  Integer.valueOf(45),  Integer.valueOf(25),  Integer.valueOf(1619),  Integer.valueOf(1642));
													}  }
											);
	}
	
	/**
	 * A single shared instance gives runtime reflection access to this production.
	 */
	public static final RTTIManager.Prodleton<PrefDefsInterfaceItem> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PrefDefsInterfaceItem> {
		/**
		 * Each check below throws SilverError before any child is reified, so a malformed AST
		 * never yields a partial node.
		 */
		public PrefDefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// The requested result type must unify with InterfaceItem, or the AST does not
			// describe this production.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:refDefsInterfaceItem AST.");
			}
			
			// Exactly one child AST is accepted, matching the single list child.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[0];
			// Comparing with an empty array means any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object val = null;
			
			try {
				// The child AST is reified against the list-of-pairs type that getTypeUnparse
				// shows.
				val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), childASTs[0]);
			} catch(SilverException e) {
				// A child failure is rethrown with the production name, child name "val", child
				// count 1 and index 0.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:env:refDefsInterfaceItem", "val", 1, 0, e);
			}
			
			return new PrefDefsInterfaceItem(val);
		}
		
		/**
		 * Only children[0] is read; annos is not used, since the production declares no
		 * annotations.
		 */
		public PrefDefsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object val = children[counter];
			counter++;
			
			counter = 0;
			
			return new PrefDefsInterfaceItem(val);
		}
		
		public String getName() {
			return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
		}
				
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		
		/**
		 * The signature reads as one list argument producing an InterfaceItem.
		 */
		public String getTypeUnparse() {
			return "(silver:compiler:driver:util:InterfaceItem ::= [(String, [String])])";
		}
		
		public int getChildCount() {
			return 1;
		}
		
		public int getAnnoCount() {
			return 0;
		}
		
		/**
		 * occurs_inh is inherited from the nonterminal class rather than declared here.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		public String[] getChildNames() {
			return childNames;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	
	public RTTIManager.Prodleton<PrefDefsInterfaceItem> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		/**
		 * Builds a non-unique node from children[0]; the origin context and annotations are not
		 * used.
		 */
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrefDefsInterfaceItem(false,children[0]);
		}
		
		public final AppTypeRep getType() {
			// The function type has arity 1 and no named parameters, mapping the list of pairs to
			// InterfaceItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		
		public final String toString() {
			return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
		}
	}
}
