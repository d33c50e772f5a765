/*
 * Defines a tree node of kind InterfaceItem whose single child is a list of strings, along with
 * the static attribute tables that every instance of it shares. initProductionAttributeDefinitions
 * fills those tables. isEqual compares this node's list with the list of the node supplied through
 * the inherited compareTo attribute. exportedGrammars contributes the list itself, and
 * hasExportedGrammars contributes true. getSynthesized and the other index lookups read these
 * tables, so they must be filled before any attribute is demanded; Prodleton rebuilds a node from
 * a reflected AST after checking it, and Factory builds one from a plain child array.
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

import silver.compiler.definition.env.CAexportedGrammars;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PexportedGrammarsInterfaceItem extends NInterfaceItem {
	
	
	/**
	 * Position of the list child; it matches index 0 in childNames, childTypes and the switch
	 * statements below.
	 */
	public static final int i_val = 0;
	public static final String[] childNames = { "val" };
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_exportedGrammarsInterfaceItem;

	/**
	 * These arrays are static, so every node of this production reads the same tables, sized by
	 * counts kept in Init.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by Init constants. An entry stays null until initProductionAttributeDefinitions
	 * assigns it, and getSynthesized returns whatever the slot holds, null included.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by child position, which here is only 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PexportedGrammarsInterfaceItem.num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];


	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores the child as given, which may be a thunk not yet evaluated. The origin argument is
	 * not kept, and the shorter constructors fill in a null origin and a false uniqueness flag.
	 */
	public PexportedGrammarsInterfaceItem(NOriginInfo origin, boolean isUniqueInvocation, Object val) {
		super(isUniqueInvocation);
		
		child_val = val;

	}

	public PexportedGrammarsInterfaceItem (NOriginInfo origin, Object val) {
		this(origin, false, val);
	}

	public PexportedGrammarsInterfaceItem (boolean isUniqueInvocation, Object val) {
		this(null, isUniqueInvocation, val);
	}

	public PexportedGrammarsInterfaceItem (Object val) {
		this(null, val);
	}

	/**
	 * Holds either the thunk passed to a constructor or, after getChild_val has run, the forced
	 * list.
	 */
	private Object child_val;
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_val() {
		// Util.demand forces the value, and writing it back means later calls and getChildLazy see
		// the list without running the thunk again.
		ConsCell result = (ConsCell)Util.demand(child_val);
		child_val = result;
		return result;
	}

	@Override
	public final PexportedGrammarsInterfaceItem updateAnnos(Object[] annos) {
		// A null array means there is nothing to change, so the same node comes back. Because the
		// production has no annotations, the only other array accepted is an empty one, which
		// yields a fresh node sharing the same child.
		assert(!isUnique);
		if (annos == null) {
			return this;
		} else {
			assert(annos.length == 0);
			return new PexportedGrammarsInterfaceItem(child_val);
		}
	}

	@Override
	public String getNameOfChild(int index) {
		switch(index) {
			case 0:
				return "val";
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(int index) {
		// The list child is a plain value, not a tree to decorate, so index 0 and every other
		// index report false.
		switch(index) {
			case 0:
				return false;
			default:
				return false;
		}
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
			case 0:
				// Forces and caches the child, while getChildLazy below returns the field as it
				// stands, possibly still a thunk.
				return getChild_val();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
			case 0:
				return child_val;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
			// No child has a decoration site, so every index gives null.
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(int index) {
		return PexportedGrammarsInterfaceItem.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return PexportedGrammarsInterfaceItem.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return PexportedGrammarsInterfaceItem.childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// With no forward, the node is already its own undecorated form.
		return this; 
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which always returns false here.
		throw new SilverInternalError("Production silver:compiler:driver:util:exportedGrammarsInterfaceItem erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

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
	public String getName() { return "silver:compiler:driver:util:exportedGrammarsInterfaceItem"; }

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	@SuppressWarnings("unchecked")

	static void initProductionAttributeDefinitions() {
		// isEqual is true only when the compareTo node is, or forwards to, a node of this
		// production whose list equals this node's list.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
		// Wrapping the inherited lookup in a thunk defers demanding compareTo until the pattern
		// match runs.
		final Thunk<DecoratedNode> __SV_LOCAL_12051___match_expr_12048 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
			return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
		}});
		return /* silver:compiler:driver:util:RootSpec.sv:383:2 */(Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
		// The fallback result when no case matches: it evaluates to false rather than raising the
		// error.
		final Thunk<Boolean> __SV_LOCAL_12049___match_fail_12050 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
				// the error thunk is built but never demanded, so a failed match yields false
				new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
					return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:383:2\n")));
				}});
				return false;
			}}).eval();
		}});
		return /* silver:compiler:driver:util:RootSpec.sv:383:2 */(Boolean)(new PatternLazy<DecoratedNode,Boolean>() {
			@Override
			public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
				// Checks the scrutinee and, if it is not this production, follows forwards one
				// step at a time; a node without a forward ends the loop with the fallback. For
				// example, ["a","b"] against ["a","b"] gives true, ["a","b"] against ["a"] gives
				// false, and a non-forwarding node of another production gives false.
				while (true) {
					final DecoratedNode scrutinee = scrutineeIter; final Node scrutineeNode = scrutinee.getNode();
					if (scrutineeNode instanceof PexportedGrammarsInterfaceItem) {
						final Thunk<ConsCell> __SV_LOCAL___pv12054___sv_pv_12055_val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							return (ConsCell)scrutinee.childAsIs(0);
						}});
						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
							// This wrapper around the fallback is built but not demanded, so the
							// result comes only from the equality call below.
							new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								return (Boolean)__SV_LOCAL_12049___match_fail_12050.eval();
							}});
							return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								final Thunk<ConsCell> __SV_LOCAL_12058_val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell)__SV_LOCAL___pv12054___sv_pv_12055_val2.eval();
								}});
								// Uses the list-of-String equality instance, passing this node's
								// child lazily as the first argument and the scrutinee's child as
								// the second.
								return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), __SV_LOCAL_12058_val2}, null)).booleanValue();
							}}).eval();
						}}).eval();
					}
					if (scrutineeIter.getNode().hasForward()) {
						scrutineeIter = scrutineeIter.forward();
						continue;
					} else return (Boolean)__SV_LOCAL_12049___match_fail_12050.eval();
				}
			}}).eval(context, (DecoratedNode)__SV_LOCAL_12051___match_expr_12048.eval());
		}}).eval();
				}}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(383), Integer.valueOf(2), Integer.valueOf(383), Integer.valueOf(20), Integer.valueOf(15492), Integer.valueOf(15510));
			}
		};
		// The collection object is created only if the slot is empty, so a later call adds pieces
		// to the existing collection instead of replacing it.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new CAexportedGrammars(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((CollectionAttribute)PexportedGrammarsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
			@Override
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Contributes the child list exactly as stored, undecorated.
				return /*silver:compiler:driver:util:RootSpec.sv:384:2*/context.childAsIs(0);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(384), Integer.valueOf(2), Integer.valueOf(384), Integer.valueOf(30), Integer.valueOf(15513), Integer.valueOf(15541));
			}
		});
		// injecting collection into CAhasExportedGrammars for silver_compiler_driver_util_hasExportedGrammars
		if (synthesizedAttributes[Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasExportedGrammars(Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((CollectionAttribute)PexportedGrammarsInterfaceItem.synthesizedAttributes[Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
			@Override
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Every node of this production contributes true to this collection.
				return true;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(385), Integer.valueOf(2), Integer.valueOf(385), Integer.valueOf(34), Integer.valueOf(15544), Integer.valueOf(15576));
			}
		});

	}
	public static final RTTIManager.Prodleton<PexportedGrammarsInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PexportedGrammarsInterfaceItem> {
		@Override
		public PexportedGrammarsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays must pair up name with value.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// Fails if the requested type cannot unify with InterfaceItem, before any child is
			// examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production " + getName() + " expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// The production has no annotations, so any name list other than an empty one is
			// rejected.
			final String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
				  Object val = null;
				try {
					// Reifies the child as a list of String. A failure is rethrown naming the
					// production, the child "val", the child count 1 and index 0.
					val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:driver:util:exportedGrammarsInterfaceItem", "val", 1, 0, e);
				}

			return new PexportedGrammarsInterfaceItem(val);
		}
		@Override
		public PexportedGrammarsInterfaceItem constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
					// Takes children[0] as the list and reads nothing from annos.
					Object val = children[counter];
					counter++;
					counter = 0;

			return new PexportedGrammarsInterfaceItem(val);
		}

		@Override
		public String getName() { return "silver:compiler:driver:util:exportedGrammarsInterfaceItem"; }
		@Override
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return NInterfaceItem.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:compiler:driver:util:InterfaceItem ::= [String])"; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PexportedGrammarsInterfaceItem.occurs_inh; }
		@Override
		public String[] getChildNames() { return PexportedGrammarsInterfaceItem.childNames; }
		@Override
		public String[] getChildTypes() { return PexportedGrammarsInterfaceItem.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PexportedGrammarsInterfaceItem.childInheritedAttributes; }

	}

	@Override
	public RTTIManager.Prodleton<PexportedGrammarsInterfaceItem> getProdleton() {
		return PexportedGrammarsInterfaceItem.prodleton;
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		@Override
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations and always builds a node with uniqueness set to
			// false.
			return new PexportedGrammarsInterfaceItem(false, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes the type (InterfaceItem ::= [String]) as a one-parameter function type
			// applied to a list of String and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:exportedGrammarsInterfaceItem";
		}

	}
}
