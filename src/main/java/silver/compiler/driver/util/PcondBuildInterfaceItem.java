/*
 * Represents an interface item that holds a list of string lists, and supplies the runtime with
 * that item's child metadata, attribute equations and constructors. Static tables sized from Init
 * counts describe the single child and the local attributes. The general accessors read these
 * tables, so synthesized lookups return null until initProductionAttributeDefinitions has filled
 * its slots. That method installs three equations: an equality test against an inherited
 * comparison node, a piece that adds the child to the condBuild collection, and a piece that adds
 * true to hasCondBuild. Nodes come from the constructors, from Factory given a child array, or
 * from Prodleton given an AST.
 */
package silver.compiler.driver.util;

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

import silver.compiler.definition.env.CAcondBuild;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Production of nonterminal InterfaceItem with one child that is never decorated; hasForward
 * always answers false.
 */
public final class PcondBuildInterfaceItem extends NInterfaceItem  {

	// Constants
	public static final int i_val = 0;

	/**
	 * Position in this array matches the child index constant, so index 0 (i_val) names "val";
	 * getNameOfChild hard-codes the same answer.
	 */
	public static final String[] childNames = {
		"val"
	};

	public static final String[] childTypes = {
		null
	};

	/**
	 * Every per-local table below is sized by this count, and keys passed to the local getters
	 * must lie in 0..num_local_attrs-1 or the array access throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_condBuildInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];

	// Synthesized attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	// Inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Per-local tables are indexed by local-attribute key and are returned without copying by the
	 * getters further down.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child values
	private Object val;

	// Constructor
	public PcondBuildInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation);
		this.val = val;
	}

	public PcondBuildInterfaceItem(final NOriginInfo origin, final Object val) {
		// Overloads funnel into the full constructor, defaulting isUniqueInvocation to false and
		// origin to null.
		this(origin, false, val);
	}

	public PcondBuildInterfaceItem(final boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}

	public PcondBuildInterfaceItem(final Object val) {
		this(null, val);
	}

	// Child access (typed)
	public final ConsCell getChild_val() {
		// Util.demand evaluates the stored value if it is still lazy, and writing the result back
		// means later calls skip that work; a value that is not a ConsCell fails here with
		// ClassCastException.
		final ConsCell result = (ConsCell) Util.demand(val);
		val = result;
		return result;
	}

	@Override
	public final PcondBuildInterfaceItem updateAnnos(final Object[] annos) {
		// Annotation updates are only expected on nodes not marked unique, since the update builds
		// a fresh node.
		assert(!isUnique); // Check for accidents

		// When no annotations supplied, return this node
		if(annos == null)
			return this;

		// This production declares no annotations, so only an empty array is accepted; the copy
		// shares the same val, which may still be unevaluated.
		assert(annos.length == 0);

		return new PcondBuildInterfaceItem(val);
	}

	// Child access (general)
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case i_val:
				return "val";
			default:
				return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Both branches give false, so the child is treated as undecorable for every index.
		switch(index) {
			case i_val:
				return false;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_val:
				return getChild_val();
			default:
				return null;
		}
	}
	/**
	 * Unlike getChild, this returns the raw field without forcing it, so callers may receive
	 * either a thunk or an already demanded list.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_val:
				return val;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	// Synthesized attribute access (general)
	@Override
	public Lazy getSynthesized(final int index) { 
		// The slot may be null if initProductionAttributeDefinitions has not set it; an index
		// outside num_syn_attrs throws.
		return synthesizedAttributes[index];
	}
	// Inherited attribute access (general)
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) { 
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) { 
		return childInheritedAttributes[key];
	}

	// Decoration
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// With no decorated children to strip, the undecorated form is the node itself.
		return this;
	}

	// Forwarding
	@Override
	public boolean hasForward() { return false;}
	@Override
	public Node evalForward(final DecoratedNode context) { 
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:compiler:driver:util:condBuildInterfaceItem erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() { 
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	// Local Attribute access (general)
	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {return "silver:compiler:driver:util:condBuildInterfaceItem";}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	/**
	 * Fills this production's synthesized-attribute slots; each block looks up its slot index in
	 * Init and installs or extends an equation there.
	 */
	static void initProductionAttributeDefinitions() {

		{
			// Equation for isEqual: matches the inherited compareTo node against this production
			// and compares children.
			final int index = Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem;
			synthesizedAttributes[index] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Thunk(    // New thunk for a pattern match
							new Thunk.Evaluable() {
								// Evaluate the match (and retrieve pattern variable values)
								@Override
								public final Object eval() {
									final Thunk scrutinee = new Thunk(    // New thunk for matched expression
											new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// Deferred inside a thunk, so the inherited
													// compareTo attribute is read only when the pattern
													// match actually runs.
													return (DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
												}
											});;

									return (Boolean) new Thunk(    // New thunk for if we fail
											new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// A failed match yields false; the error thunk is never forced
													final Thunk matchFail = new Thunk(    // New thunk for if we fail inner
															new Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return (Boolean) new Thunk(    // New thunk for if we fail inner
																			new Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					new Thunk(    // New thunk for if we fail inner
																							new Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:399:2\n")));
																								}
																							});
																					return false;
																				}
																			}).eval();
																}
															});

													// Walks the scrutinee's forwarding chain until it
													// reaches this production or a node that neither
													// matches nor forwards.
													return new PatternLazy<DecoratedNode, Boolean>() {
														public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while(true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.getNode();
																// Match succeeds only when the scrutinee's node is
																// this same production; other InterfaceItem
																// productions fall through to the forward check.
																if(scrutineeNode instanceof PcondBuildInterfaceItem) {
																	final Thunk pvVal = new Thunk(    // New thunk for a pattern variable
																			new Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					// Child is taken as-is, undecorated, from the
																					// matched node, and is read only when the comparison
																					// forces pvVal.
																					return (ConsCell) scrutinee.childAsIs(i_val);
																				}
																			});;

																	// Compare this node's child with the matched node's child
																	return (Boolean) new Thunk(    // New thunk for if we fail
																			new Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					new Thunk(    // New thunk for if we fail inner
																							new Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return (Boolean) matchFail.eval();
																								}
																							});
																					return (Boolean) new Thunk(
																							new Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									final Thunk val2 = new Thunk(
																											new Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return (ConsCell) pvVal.eval();
																												}
																											});
																									// The Eq dictionary for [[String]] is built by
																									// nesting list equality twice over string equality.
																									// This node's own child is passed lazily alongside
																									// the matched child. For example, [["a"],["b"]]
																									// against [["a"],["b"]] gives true, while [["a"]]
																									// against [["a","b"]] gives false because the inner
																									// lists differ in length.
																									return ((Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String())).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_val), val2}, null)).booleanValue();
																								}
																							}).eval();
																				}
																			}).eval();
																} else if(scrutineeNode.hasForward()) {
																	// A forwarding scrutinee is replaced by its forward
																	// and the loop retries the match. A node that
																	// forwards to a condBuildInterfaceItem therefore
																	// still compares by child.
																	final DecoratedNode newScrutineeIter = scrutineeIter.forward();
																	scrutineeIter = newScrutineeIter;
																	continue;
																}

																// A non-matching, non-forwarding scrutinee ends the
																// loop through the fallback, which yields false.
																return (Boolean) matchFail.eval();
															}
														}
													}.eval(context, (DecoratedNode) scrutinee.eval());
												}
											}).eval();
								}
							}).eval();
				}
				@Override
				public final NLocation getSourceLocation() {
					// Source span of the isEqual equation in the grammar file, reported for error
					// locations.
					return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(399), Integer.valueOf(2), Integer.valueOf(399), Integer.valueOf(20), Integer.valueOf(15845), Integer.valueOf(15863));
				}
			};
		}

		{
			// Slot for the condBuild collection attribute: the collection object is created only
			// when the slot is still empty, then this production's piece is appended; a
			// non-collection value already in the slot would fail the cast.
			final int index = Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem;
			if(synthesizedAttributes[index] == null)
				synthesizedAttributes[index] = new CAcondBuild(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem);
			((CollectionAttribute)synthesizedAttributes[index]).addPiece(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The contributed piece is the child list itself, taken undecorated.
					return context.childAsIs(i_val);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(400), Integer.valueOf(2), Integer.valueOf(400), Integer.valueOf(23), Integer.valueOf(15866), Integer.valueOf(15887));
				}
			});

		}

		{
			// Same create-then-append pattern as condBuild, for the hasCondBuild collection.
			final int index = Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem;
			if(synthesizedAttributes[index] == null)
				synthesizedAttributes[index] = new CAhasCondBuild(Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem);
			((CollectionAttribute)synthesizedAttributes[index]).addPiece(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Contributes true whatever the child holds, including an empty list.
					return true ;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(401), Integer.valueOf(2), Integer.valueOf(401), Integer.valueOf(27), Integer.valueOf(15890), Integer.valueOf(15915));
				}
			});

		}
	}

	// Prodleton
	public static final RTTIManager.Prodleton<PcondBuildInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PcondBuildInterfaceItem> {
		public Prodleton() {}

		// Reflective Production
		@Override
		public PcondBuildInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are paired by position, so the two arrays must have
			// equal length.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");

			// The requested result type must unify with InterfaceItem, or reification stops with a
			// SilverError naming both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:condBuildInterfaceItem AST.");

			// Exactly one child AST is accepted; for example, two children give "expected 1
			// child(ren), but got 2."
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:driver:util:condBuildInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {
			};
			// The expected annotation list is empty, so any supplied annotation name triggers the
			// error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:driver:util:condBuildInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object val = null;
			try {
				// The child AST is reified at type [[String]]. A failure is rethrown with the
				// production name, the child name "val", the child count 1 and the index 0, to
				// trace where reification broke.
				val = (Object) Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:condBuildInterfaceItem", "val", 1, 0, e);
			}

			return new PcondBuildInterfaceItem(val);
		}

		@Override
		public PcondBuildInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only children[0] is read, so the array needs at least one element; extra entries and
			// annos are ignored.
			final Object val = children[counter];
			counter++;

			counter = 0;

			return new PcondBuildInterfaceItem(val);
		}

		@Override
		public String getName() {return "silver:compiler:driver:util:condBuildInterfaceItem";}
		@Override
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {return NInterfaceItem.nonterminalton;}
		/**
		 * Unparsed signature: one [[String]] child producing InterfaceItem.
		 */
		@Override
		public String getTypeUnparse() {return "(silver:compiler:driver:util:InterfaceItem ::= [[String]])";}
		@Override
		public int getChildCount() {return 1;}
		@Override
		public int getAnnoCount() {return 0;}
		public String[] getOccursInh() {return occurs_inh;}
		@Override
		public String[] getChildNames() {return childNames;}
		@Override
		public String[] getChildTypes() {return childTypes;}

		@Override
		public Lazy[][] getChildInheritedAttributes() { 
			return childInheritedAttributes; 
		}
	}
	@Override
	public RTTIManager.Prodleton<PcondBuildInterfaceItem> getProdleton() {return prodleton;}

	// Construct a nonterminal node representing this production
	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public Factory() {}

		@Override
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a non-unique node from children[0]; the origin context and annotations are
			// not used.
			return new PcondBuildInterfaceItem(false, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type of arity one with no named parameters, taking [[String]] to
			// InterfaceItem, matching getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {

			}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		@Override
		public final String toString() {return "silver:compiler:driver:util:condBuildInterfaceItem";}
	}
}
