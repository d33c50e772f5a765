/*
 * Represents one InterfaceItem variant whose single child is a list of (String, String, [String],
 * [String]) tuples, encoded as nested Pairs. Nodes come from the constructors, from Factory, or
 * from Prodleton's reify and constructDirect, and the child is kept lazy until getChild_val forces
 * and caches it. All instances share the static attribute tables, which
 * initProductionAttributeDefinitions fills. It registers isEqual, a specDefs collection piece that
 * yields the child, and a hasSpecDefs piece that yields true. The production never forwards, so
 * evalForward only throws.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PspecDefsInterfaceItem extends NInterfaceItem {
	
	/**
	 * Index of the only child, used by childAsIs and childAsIsLazy lookups in the attribute code
	 * below.
	 */
	public static final int i_val = 0;
	
	public static final String[] childNames = { "val" };
	
	public static final String[] childTypes = { null };
	
	/**
	 * Length shared by every per-local array below, so any key valid for one of them is valid for
	 * all.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_specDefsInterfaceItem;
	
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Slots are indexed by attribute ids from the Init classes and stay null until
	 * initProductionAttributeDefinitions fills them; getSynthesized returns a slot as is, so null
	 * means nothing is defined for that id.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; no code here assigns the row for child 0, so
	 * getChildInheritedAttributes(0) yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	
	
	/**
	 * Holds -1 for the one child; the array length matches the child count.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either an unevaluated value or, after getChild_val runs once, the forced ConsCell.
	 */
	private Object child_val;
	/**
	 * The child is stored unforced, so building a node does not evaluate the list;
	 * isUniqueInvocation goes to the superclass.
	 */
	public PspecDefsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val) {
		super(isUniqueInvocation);
		this.child_val = c_val;
	}
	/**
	 * The overloads below default the origin to null and uniqueness to false.
	 */
	public PspecDefsInterfaceItem(final NOriginInfo origin, final Object c_val) {
		this(origin, false, c_val);
	}
	public PspecDefsInterfaceItem(final boolean isUniqueInvocation, final Object c_val) {
		this(null, isUniqueInvocation, c_val);
	}
	public PspecDefsInterfaceItem(final Object c_val) {
		this(null, c_val);
	}
	/**
	 * Forces the stored value through Util.demand and writes the result back, so later calls skip
	 * the demand; a value that is not a ConsCell fails the cast.
	 */
	public final ConsCell getChild_val() {
		final ConsCell result = (ConsCell) Util.demand(this.child_val);
		this.child_val = result;
		return result;
	}
	/**
	 * Requires a non-unique node. The production takes no annotations, so null returns this node
	 * and any other array must be empty. The copy shares the same, possibly unforced, child.
	 */
	public final PspecDefsInterfaceItem updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if(annos == null) return this;
		assert(annos.length == 0);
		return new PspecDefsInterfaceItem(this.child_val);
	}
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "val";
			default: return null;
		}
	}
	/**
	 * Both branches give false, so no index is decorable.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:  return false;
			default: return false;
		}
	}
	/**
	 * Forces the child; getChildLazy below hands back the stored value unforced.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_val();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_val;
			default: return null;
		}
	}
	/**
	 * No index has a decoration site.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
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
	 * The node itself is the undecorated form.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:env:specDefsInterfaceItem erroneously claimed to forward");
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
	
	public String getName() { return "silver:compiler:definition:flow:env:specDefsInterfaceItem"; }
	/**
	 * Builds a new BaseTypeRep on every call.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"); }
	
	/**
	 * Must run before attribute lookups on these nodes, or getSynthesized returns null for these
	 * ids.
	 */
	static void initProductionAttributeDefinitions() {
		
		// isEqual: matches compareTo against specDefsInterfaceItem and compares both val children
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] =
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								// Reads the compareTo inherited attribute lazily; it is the other
								// InterfaceItem that this node is compared against.
								final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval() {
										return (DecoratedNode) context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
									}
								});
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										// Result when the other node is not this production even
										// after following forwards; it evaluates to false.
										final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																return Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:RootSpec.sv:51:2\n")));
															}
														});
														return false;
													}
												}).eval();
											}
										});
										return new PatternLazy<DecoratedNode, Boolean>() {
											@Override
											public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// Tries to match the scrutinee. If it is not this
												// production but forwards, the loop replaces it with
												// its forward and retries; otherwise it returns
												// matchFail. Example: a compareTo node that forwards
												// to a specDefsInterfaceItem matches after one
												// forward step.
												while(true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													
													
													if(scrutineeNode instanceof PspecDefsInterfaceItem) {
														// Reads the other node's val child without forcing
														// it, and only when the comparison asks for it.
														final Thunk<ConsCell> scrutineeVal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell) ((DecoratedNode)scrutinee).childAsIs(i_val);
															}
														});
														return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return matchFail.eval();
																	}
																});
																return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		final Thunk<ConsCell> val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return scrutineeVal.eval();
																			}
																		});
																		// Builds an Eq instance for a list of Pair(String,
																		// Pair(String, Pair([String], [String]))) and
																		// applies its eq to this node's lazy val and the
																		// other node's val. Example: [("a","b",["x"],[])]
																		// against the same list gives true, while a
																		// different string in any field gives false.
																		return ((NodeFactory<Boolean>) Util.<NodeFactory<Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1(new silver.core.Isilver_core_Eq_String(), new silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1(new silver.core.Isilver_core_Eq_String(), new silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()), new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()))))).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(PspecDefsInterfaceItem.i_val), val2 }, null);
																	}
																}).eval();
															}
														}).eval();
													}if(scrutineeIter.getNode().hasForward()) {scrutineeIter = scrutineeIter.forward();continue;}
													return matchFail.eval();
												}
											}
										}.eval(context, matchExpr.eval()   );
									}
								}).eval();
							}
						}).eval();
					}
					@Override
					public final NLocation getSourceLocation() {
						// The source span reported for this attribute equation.
						return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/env/RootSpec.sv"), 51, 2, 51, 20, 1759, 1777);
					}
				};
		
		
		// specDefs: contributes the val child
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
				new Lazy() {
					// The specDefs collection object is created only when the slot is still empty,
					// so pieces added from elsewhere join it rather than replace it.
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// This production's piece of specDefs is its own child list, taken as is.
						return ((DecoratedNode)context).childAsIs(i_val);
					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/env/RootSpec.sv"), 52, 2, 52, 22, 1780, 1800);
					}
				}
		);
		
		// hasSpecDefs: contributes true
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSpecDefs(Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// Any specDefsInterfaceItem contributes true to hasSpecDefs.
						return true;
					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/env/RootSpec.sv"), 53, 2, 53, 26, 1803, 1827);
					}
				}
		);
		
		
		
	}
	
	/**
	 * Shared runtime-reflection descriptor, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PspecDefsInterfaceItem> prodleton =
			new PspecDefsInterfaceItem.Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PspecDefsInterfaceItem> {
		/**
		 * Validates before building. The result type must unify with InterfaceItem, there must be
		 * exactly one child AST, and the annotation names must be empty; the child AST is then
		 * reified against the list-of-tuples type. Example: two child ASTs raise "expected 1
		 * child(ren), but got 2."
		 */
		public PspecDefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:specDefsInterfaceItem AST.");
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:flow:env:specDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			// With an empty expected array, any supplied annotation name makes Arrays.equals false
			// and raises an error.
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:env:specDefsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") +
						" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object val = null;
			try {
				val = (Object) Reflection.<Object>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), childASTs[0]);
			} catch(final SilverException e) {
				// Wraps any child failure with the production name, the child name, the child
				// count 1 and the index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:specDefsInterfaceItem", "val", 1, 0, e);
			}
			return new PspecDefsInterfaceItem(val);
		}
		/**
		 * Takes children[0] as the child; annos is not read.
		 */
		public PspecDefsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_val = children[counter];
			counter++;
			counter = 0;
			return new PspecDefsInterfaceItem(c_val);
		}
		public String getName() { return "silver:compiler:definition:flow:env:specDefsInterfaceItem"; }
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return silver.compiler.driver.util.NInterfaceItem.nonterminalton; }
		/**
		 * Printed form of the production signature: one list-of-tuples parameter, InterfaceItem
		 * result.
		 */
		public String getTypeUnparse() { return "(silver:compiler:driver:util:InterfaceItem ::= [(String, String, [String], [String])])"; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		/**
		 * occurs_inh is not declared here and comes from the inherited scope.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PspecDefsInterfaceItem> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Lets the production be applied as a function value; each call builds a non-unique node.
	 */
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are not read.
			return new PspecDefsInterfaceItem(false, children[0]);
		}
		public final AppTypeRep getType() {
			// Type of the factory as a function: one positional parameter, no named ones, the
			// list-of-tuples argument type, and InterfaceItem as the result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		public final String toString() { return "silver:compiler:definition:flow:env:specDefsInterfaceItem"; }
	}
}
