/*
 * Defines an InterfaceItem node that carries one String child, val, and gives it two synthesized
 * attributes. Static tables indexed by Init attribute numbers hold the attribute equations, and
 * initProductionAttributeDefinitions must fill them before getSynthesized can return anything.
 * isEqual compares val with the val of the item that the inherited compareTo attribute supplies.
 * maybeDeclaredName contributes just(val) as the base of a collection attribute. The Prodleton and
 * Factory nested classes build instances, either from a reflected AST after checking its shape or
 * directly from an array of children, and the node never forwards.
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

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;

/**
 * Instances hold only the child value, which may still be unevaluated; every attribute equation
 * lives in static arrays shared by all instances.
 */
public final class PdeclaredNameInterfaceItem extends NInterfaceItem {
	/**
	 * Index of the sole child; the switch statements here and the child 0 accesses in the
	 * attribute equations rely on it being 0.
	 */
	public static final int i_val = 0;
	@Override
	public final String getNameOfChild(final int i) {
		switch(i) {
		case i_val:
			return "val";
		default:
			return null;
		}
	}

	/**
	 * A String child is never decorated, so every index, known or not, yields false.
	 */
	@Override
	public final boolean isChildDecorable(final int i) {
		switch(i) {
		case i_val:
			return false;
		default:
			return false;
		}
	}
	/**
	 * The count comes from Init, and every local-attribute array below is sized by it, so any
	 * local index must stay below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_declaredNameInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final String[] childNames = new String[]{"val"};
	public static final String[] childTypes = new String[]{null};
	/**
	 * Filled by initProductionAttributeDefinitions; a slot with no equation stays null, and
	 * getSynthesized returns that null unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@Override
	public final Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override
	public final Lazy getChildDecSite(final int i) {
		switch (i) {
		default: return null;
		}
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	/**
	 * Unlike getChild, this returns the stored object without forcing it, so it may be a thunk or
	 * an already demanded StringCatter.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
		case i_val: return child_val;
		default: return null;
		}
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Holds whatever the caller passed, possibly a thunk, until getChild_val replaces it with the
	 * forced StringCatter.
	 */
	private Object child_val;
	/**
	 * Every other constructor funnels into this one; the shorter ones default isUnique to false
	 * and origin to null.
	 */
	public PdeclaredNameInterfaceItem(final NOriginInfo origin, final boolean isUnique , final Object tmp_child_val) {
		super(isUnique);
		this.child_val = tmp_child_val;
	}
	public PdeclaredNameInterfaceItem(final NOriginInfo origin, final Object tmp_child_val) {
		this(origin, false, tmp_child_val);
	}
	public PdeclaredNameInterfaceItem(final boolean isUnique , final Object tmp_child_val) {
		this(null, isUnique, tmp_child_val);
	}
	public PdeclaredNameInterfaceItem(final Object tmp_child_val) {
		this(null, tmp_child_val);
	}
	/**
	 * The production declares no annotations, so a null array keeps this node and any other array
	 * must be empty. The copy reuses child_val without forcing it.
	 */
	@Override
	public final PdeclaredNameInterfaceItem updateAnnos(final Object[] newAnnos) {
		assert !this.isUnique;
		if (newAnnos == null) {
			return this;
		}
		assert newAnnos.length == 0;
		
		return new PdeclaredNameInterfaceItem(this.child_val);
	}
	/**
	 * Must run during start-up before any attribute is demanded. Each call overwrites the isEqual
	 * slot, but the collection attribute is only created while its slot is still empty.
	 */
	static void initProductionAttributeDefinitions() {
		// The inherited compareTo attribute supplies the other decorated item. The result is true
		// only when that item, or something it forwards to, is a declaredNameInterfaceItem whose
		// val equals this node's val under String equality.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
					final Thunk matchExpr = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
						return (Object) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
					}});
					return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
						// matchFail is the result for a scrutinee that never matches, which is the
						// Boolean false.
						final Thunk matchFail = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
							return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
								new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
									return Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:368:2\n")));
								}});
								return (Boolean) false;
							}}).eval();
						}});
						return new PatternLazy<DecoratedNode, Boolean>() {
							@Override
							public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// walk the forwarding chain until a declaredNameInterfaceItem is found
								for (; ; scrutineeIter = scrutineeIter.forward()) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									// On a match, the other node's child 0 is read as is and
									// compared with this node's child 0 through the String Eq
									// instance. For example, vals "a" and "a" give true, while "a"
									// and "b" give false.
									if (scrutineeNode instanceof PdeclaredNameInterfaceItem) {
										final Thunk pvVal = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
											return (StringCatter) scrutinee.childAsIs(0);
										}});
										return (Boolean) new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
											new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
												return matchFail.eval();
											}});
											return (Boolean) new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
												final Thunk val = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
													return (StringCatter) pvVal.eval();
												}});
												return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), val}, null)).booleanValue();
											}}).eval();
										}}).eval();
									}
									// When the current node neither matches nor forwards, the walk
									// stops with false rather than calling forward() on a node
									// that cannot forward.
									if (!scrutineeIter.getNode().hasForward()) return (Boolean) matchFail.eval();
								}
							}}.eval(context, (DecoratedNode) matchExpr.eval());
					}}).eval();
				}}).eval();
			}
		
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(368), Integer.valueOf(2), Integer.valueOf(368), Integer.valueOf(20), Integer.valueOf(15177), Integer.valueOf(15195));
			}
		};
		// Creating the collection attribute only when the slot is empty keeps a single instance
		// across repeated initialisation, and setBase then installs this production's base
		// equation on it.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeDeclaredName(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem);
		}
			((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
	
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// This production contributes just(val), passing child 0 in the form
					// childAsIsLazy returns it.
					return new Pjust(false, context.childAsIsLazy(0));
				}
			
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), Integer.valueOf(369), Integer.valueOf(2), Integer.valueOf(369), Integer.valueOf(37), Integer.valueOf(15198), Integer.valueOf(15233));
				}
			}
		);
	}
	public static final RTTIManager.Prodleton<PdeclaredNameInterfaceItem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdeclaredNameInterfaceItem> {
		@Override
		public PdeclaredNameInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in this order: the annotation arrays must line up, the requested type
			// must unify with InterfaceItem, exactly one child AST must be given, and no
			// annotation names may appear. Any mismatch throws before the child is reified.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:declaredNameInterfaceItem AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:util:declaredNameInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:declaredNameInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// The child is reified as a String. A failure is rewrapped with the production name,
			// the child name, the child count 1 and the index 0, so the trace points at this
			// child.
			Object c_val = null;
			try {
				c_val = (Object) Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:declaredNameInterfaceItem", "val", 1, 0, e);
			}
			return new PdeclaredNameInterfaceItem(c_val);
		}

		@Override
		public PdeclaredNameInterfaceItem constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_val = (Object) children[counter];
			counter++;
			counter = 0;
			return new PdeclaredNameInterfaceItem(c_val);
		}
		@Override
		public String getName() {
			return "silver:compiler:driver:util:declaredNameInterfaceItem";
		}

		@Override
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:driver:util:InterfaceItem ::= String)";
		}
		@Override
		public int getChildCount() {
			return 1;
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
	public final RTTIManager.Prodleton<PdeclaredNameInterfaceItem> getProdleton() {
		return prodleton;
	}
	/**
	 * No child is decorable and the node carries no annotations, so undecorating returns this same
	 * instance.
	 */
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	/**
	 * This is reached only by a caller that ignores hasForward, which always reports false here.
	 */
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:declaredNameInterfaceItem erroneously claimed to forward");
	}
	/**
	 * The array is sized for every inherited attribute of InterfaceItem even though this node has
	 * no forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	@Override
	public final Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	@Override
	public final boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@Override
	public final boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	@Override
	public final Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public final String getName() {
		return "silver:compiler:driver:util:declaredNameInterfaceItem";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}
	
	/**
	 * Forces the child with Util.demand and stores the result back in child_val, so later calls
	 * and getChildLazy see the evaluated StringCatter.
	 */
	public final StringCatter getChild_val()  {
		final StringCatter result = (StringCatter) Util.demand(child_val);
		child_val = result;
		return result;
	}
	@Override
	public final Object getChild(final int i) {
		switch (i) {
		case i_val: return getChild_val();
		default: return null;
		}
	}
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		@Override
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdeclaredNameInterfaceItem(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes String -> InterfaceItem as a one-argument function type applied first to the
			// parameter type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:declaredNameInterfaceItem";
		}
	}
}
