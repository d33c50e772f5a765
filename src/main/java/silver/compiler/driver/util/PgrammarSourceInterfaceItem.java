/*
 * Represents an InterfaceItem node with a single String child, `val`, holding a grammar source.
 * The child is stored lazily and forced on first read by getChild_val. Static tables sized from
 * Init counts hold the attribute definitions shared by every instance.
 * initProductionAttributeDefinitions fills the isEqual and maybeGrammarSource slots in those
 * tables, and getSynthesized only finds them after it has run. The nested Prodleton rebuilds
 * instances from an AST during reification, and Factory builds them from a plain child array.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Reflection;
import common.StringCatter;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;

public final class PgrammarSourceInterfaceItem extends NInterfaceItem {
	// top::InterfaceItem ::= val::String 
	public static final int i_val = 0;

	public static final String[] childNames = new String[]{"val"};
	public static final String[] childTypes = new String[]{null};
	/**
	 * Every per-local table below is sized by this Init count, so all of them share one index
	 * space for local attributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarSourceInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	/**
	 * One row per child; row 0 belongs to `val` and is left unset here, since the String child
	 * receives no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds one entry per child, matching childNames and childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the forced StringCatter, which is why it is typed
	 * Object.
	 */
	private Object val;
	
	

	/**
	 * `origin` is accepted but not stored; only skolemUnique reaches the superclass.
	 */
	public PgrammarSourceInterfaceItem(final NOriginInfo origin, final boolean skolemUnique, final Object a1)
	{
		super(skolemUnique);
		this.val = a1;
	}

	/**
	 * The shorter overloads default `origin` to null and skolemUnique to false.
	 */
	public PgrammarSourceInterfaceItem(final NOriginInfo origin, final Object a1) {
		this(origin, false, a1);
	}
	public PgrammarSourceInterfaceItem(final boolean skolemUnique, final Object a1) {
		this(null, skolemUnique, a1);
	}
	public PgrammarSourceInterfaceItem(final Object a1) {
		this(null, a1);
	}

	public final common.StringCatter getChild_val() {
		// demand forces the thunk if one is stored. Writing the result back into `val` means later
		// calls, and getChildLazy, see the forced value instead of re-evaluating it.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(val);
		val = result;
		return result;
	}
	@Override
	public final PgrammarSourceInterfaceItem updateAnnos(Object[] annos) {
		// A null annos array returns this node unchanged; otherwise it must be empty, because the
		// production has no annotations. A fresh, non-unique copy is then built that shares the
		// same possibly unforced `val`.
		assert !isUnique;
		if (annos == null) return this;
		assert annos.length == 0;
		return new PgrammarSourceInterfaceItem(val);
	}

	public String getNameOfChild(final int index) {
		switch (index) {
			case i_val: return "val";
			default: return null;
		}
	}

	/**
	 * Every index yields false, because the only child is a String and is never decorated.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_val: return false;
			default: return false;
		}
	}

	public Object getChild(final int index) {
		switch (index) {
			case i_val: return this.getChild_val();
			default: return null;
		}
	}

	/**
	 * Returns the stored value as is, without forcing it: a thunk before the first getChild_val
	 * call, the StringCatter after it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_val: return this.val;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int i) { switch (i) {
		default: return null;
	}}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Indexed by the Init attribute indices; a slot with no definition yields null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * With no decorable children, the undecorated form is the node itself.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	public boolean hasForward() { return false; }

	/**
	 * Unreachable in normal flow, because hasForward reports false.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:grammarSourceInterfaceItem erroneously claimed to forward");
	}

	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:driver:util:grammarSourceInterfaceItem";
	}

	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	// Synthesized attributes decorating 'this'
	static void initProductionAttributeDefinitions() {
		// isEqual reads the inherited compareTo node and pattern-matches it against this
		// production, following forwards. When a grammarSource item is found, its child is
		// compared with this node's child using String equality. For example, "a:b" against "a:b"
		// gives true, and against "a:c" gives false. A node of another production that has no
		// forward gives false.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
								// Wrapped in a thunk so that compareTo is demanded only when the
								// match is evaluated.
								common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									public final common.DecoratedNode eval() {
											return (common.DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
									}
								});
								return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
											final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
														return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																	new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																				return (Boolean) common.Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:347:2\n")));
																		}
																	});
																	return false;
															}
														}).eval();
												}
											});
											// Match the compared item against grammarSourceInterfaceItem (following forwards) and compare the grammar names
											return new common.PatternLazy<DecoratedNode,Boolean>() {
												// The loop steps through the scrutinee's forward
												// chain until it reaches this production or a node
												// that cannot forward.
												public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
													while (true) {
														final common.DecoratedNode scrutinee = scrutineeIter;
														final common.Node scrutineeNode = scrutinee.getNode();
														if (scrutineeNode instanceof silver.compiler.driver.util.PgrammarSourceInterfaceItem) {
															final common.Thunk<StringCatter> pv =  new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																public final common.StringCatter eval() {
																		// childAsIs(0) takes the other item's raw child
																		// without decoration; it is the String to compare.
																		return (common.StringCatter) scrutinee.childAsIs(0);
																}
															});
															return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																		new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																					return (Boolean) matchFail.eval();
																			}
																		});
																		return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																					common.Thunk<common.StringCatter> val = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																						public final common.StringCatter eval() {
																								return (common.StringCatter) pv.eval();
																						}
																					});
																					// Passes this node's child lazily, so neither string
																					// is forced until Eq String needs it.
																					return ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), val}, null)).booleanValue();
																			}
																		}).eval();
																}
															}).eval();
														};
														/* forwarding code */
														if (!scrutineeIter.getNode().hasForward()) {
															// The chain has ended without reaching this
															// production, so the match fails and the result is
															// false.
															return (Boolean) matchFail.eval();
														} else	scrutineeIter = scrutineeIter.forward();
													}
												}
											}.eval(context, (DecoratedNode) matchExpr.eval());
									}
								}).eval();
						}
					}).eval();
				}
			public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), java.lang.Integer.valueOf(347), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(347), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(14715), java.lang.Integer.valueOf(14733)); }
		};
		// The collection attribute object is created only if the slot is still empty, so an
		// existing collection in that slot is kept rather than replaced; only its base value is
		// set here.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] == null) synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeGrammarSource(Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// The base value is just(val), built from the raw child without forcing it, so
					// this item always contributes its grammar source.
					return new Pjust(false, context.childAsIsLazy(0));
				}
			public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), java.lang.Integer.valueOf(348), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(348), java.lang.Integer.valueOf(38), java.lang.Integer.valueOf(14736), java.lang.Integer.valueOf(14772)); }
		});
	}
	

	
	/**
	 * A single shared runtime-type descriptor used for reification and reflection on this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<PgrammarSourceInterfaceItem> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PgrammarSourceInterfaceItem> {
		public PgrammarSourceInterfaceItem reify(NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final NAST[] childNASTs, final String[] annotationNames, final NAST[] annotationASTs)
		{
			assert annotationNames.length == annotationASTs.length;
			
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// Fails unless the requested result type unifies with InterfaceItem.
			if (!common.TypeRep.unify(resultType, givenType))
			{
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:driver:util:grammarSourceInterfaceItem AST.");
			}
			// Exactly one child AST is required, the String `val`.
			if (childNASTs.length != 1)
			{
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:grammarSourceInterfaceItem expected 1 child(ren), but got "+childNASTs.length+".");
			} 
			 // No annotations are expected, so any non-empty annotationNames array is rejected.
			 final String[] expectedAnnotationNames = new String[] {  };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			{
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:grammarSourceInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			}
			
			Object val = null;
			try {
				// The child is reified as a String. A failure is rewrapped with the production
				// name, the child name "val" and its position, so the error shows which child
				// broke.
				val = Reflection.reify(rules, new common.BaseTypeRep("String"), childNASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarSourceInterfaceItem", "val", 1, i_val, e);
			}
			// return new Production
			return new PgrammarSourceInterfaceItem(val);
		}
		/**
		 * Takes children[0] as `val` and ignores annotationValues, since the production has none.
		 */
		public PgrammarSourceInterfaceItem constructDirect(Object[] children, Object[] annotationValues) {
			int counter = 0;
			Object val = children[counter];
			counter += 1;
			counter = 0;
			return new PgrammarSourceInterfaceItem(val);
		}
		public String getName(){ return "silver:compiler:driver:util:grammarSourceInterfaceItem"; }
		public common.RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton(){
			return NInterfaceItem.nonterminalton;
		}
		public String getTypeUnparse(){ return "(silver:compiler:driver:util:InterfaceItem ::= String)"; }
		public int getChildCount(){ return 1; }
		public int getAnnoCount(){ return 0; }
		public String[] getOccursInh(){ return occurs_inh; }
		public String[] getChildNames(){ return childNames; }
		public String[] getChildTypes(){ return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes(){ return childInheritedAttributes; }
	}
	public common.RTTIManager.Prodleton<PgrammarSourceInterfaceItem> getProdleton()
	{
		return prodleton;
	}

	public static final common.NodeFactory<NInterfaceItem> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)
		{
			// originCtx and the named arguments are ignored, and the node is always built with
			// skolemUnique false.
			return new PgrammarSourceInterfaceItem(false, children[0]);
		}
		
		public final common.AppTypeRep getType()
		{
			// Describes the constructor as a one-argument function from String to InterfaceItem.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		public final String toString() { return "silver:compiler:driver:util:grammarSourceInterfaceItem"; }
	}
}
