/*
 * Represents one production that builds an InterfaceItem from a single child, a list of Def
 * values. Static tables for synthesized, local and inherited attributes are shared by every
 * instance. initProductionAttributeDefinitions fills them: it installs an isEqual equation and
 * adds pieces to the defs and hasDefs collection attributes. Nodes come from the constructors,
 * from Factory, or from Prodleton's reify and constructDirect. The child is stored as given and is
 * forced and cached on first access through getChild_val. The production never forwards.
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

import silver.compiler.definition.env.CAdefs;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PdefsInterfaceItem extends NInterfaceItem {

	/**
	 * Position of the only child, matching case 0 in the index switches below.
	 */
	public static final int i_val = 0;
	public static final String[] childNames = { "val" };
	public static final String[] childTypes = { null };

	/**
	 * Every local-attribute array below is sized by this count, taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_defsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute numbers from Init. Slots stay null until
	 * initProductionAttributeDefinitions assigns them, and getSynthesized hands out whatever the
	 * slot holds.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The single row is left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed to the constructor or, after getChild_val has run, the forced
	 * ConsCell that replaced it.
	 */
	private Object child_val;

	/**
	 * The origin argument is accepted but not kept; only isUniqueInvocation reaches the
	 * superclass.
	 */
	public PdefsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation);
		this.child_val = val;
	}

	public PdefsInterfaceItem(final NOriginInfo origin, final Object val) {
		this(origin, false, val);
	}

	public PdefsInterfaceItem(final boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}

	public PdefsInterfaceItem(final Object val) {
		this(null, val);
	}

	// Access to nonterminal's children. Some are lazy, some are not, and
	// some have interesting types.

	public final ConsCell getChild_val() {
		// Util.demand forces the stored value if needed. Writing the result back lets later calls
		// skip evaluation, and getChildLazy then returns the forced list as well.
		ConsCell result = (ConsCell) Util.demand(this.child_val);
		this.child_val = result;
		return result;
	}

	@Override
	public final silver.compiler.driver.util.PdefsInterfaceItem updateAnnos(final Object[] annos) {
		// The assertion requires that this is not a unique node.
		assert !isUnique;

		// A null array returns this same node. Otherwise the array must be empty, since the
		// production has no annotations, and a new node is built around the same stored child.
		// Through the one-argument constructor chain that new node gets isUniqueInvocation false.
		if(annos == null) { return this; }
		assert annos.length == 0 ;

		return new silver.compiler.driver.util.PdefsInterfaceItem(this.child_val);
	}

	// Misc. info about the production.
	

	public String getNameOfChild(final int index) {
		switch (index) {
			case 0:
				return "val";
			default:
				return null;
		}
	}

	/**
	 * Both branches return false, so no child index is ever reported as decorable.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return false;
			default:
				return false;
		}
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_val();
			default:
				return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored form without forcing it, so it may be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_val;
			default:
				return null;
		}
	}

	/**
	 * With no cases, every index, including 0, yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	// Inherited and synthesized attribute access convienience methods.
	

	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	// Forward handling.
	
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Because this is false, callers are expected not to call evalForward.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		// Reached only if evalForward is called despite hasForward returning false.
		throw new SilverInternalError(
				"Production silver:compiler:driver:util:defsInterfaceItem erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	// Local attrs and forwards
	

	public boolean getLocalIsForward(int key) {
		return this.localIsForward[key];
	}

	public boolean isLocalDecorable(int key) {
		return this.localDecorable[key];
	}

	public Lazy getLocal(int key) {
		return this.localAttributes[key];
	}

	public Lazy getLocalDecSite(int key) {
		return this.localDecSites[key];
	}

	// Misc. per-instance
	

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:driver:util:defsInterfaceItem";
	}

	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	// Initializes the attribute definitions on this production
	
	static void initProductionAttributeDefinitions() {
		// isEqual first demands the compareTo inherited attribute, which is the other decorated
		// node. It walks that node and its forwards until it finds a PdefsInterfaceItem, then
		// compares the two child lists. If the chain ends without a match, the result comes from
		// matchFail.
		silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
				final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem); } });
				// matchFail's outer thunk returns false, so a mismatched production makes isEqual
				// false.
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),new StringCatter("Error: pattern match failed at silver:compiler:driver:util:RootSpec.sv:415:2\n"))); } }); return (Boolean)false; } }).eval(); } });
				// scrutineeIter starts at the compareTo node and is advanced to its forward on
				// each pass of the loop.
				return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) { do { final DecoratedNode scrutinee = scrutineeIter;
				Node scrutineeNode = scrutinee.getNode();
				if(scrutineeNode instanceof PdefsInterfaceItem) {
				// The other node's child is read as-is, without decoration, and only when val2 is
				// demanded.
				final Thunk<ConsCell> pvVal2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(0); } });
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (boolean)matchFail.eval(); } });
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<ConsCell> val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)pvVal2.eval(); } });
				// Builds list equality from Eq on Def, using Def's compareTo and isEqual
				// attributes, and applies it to this node's lazy child and the other node's child.
				// For example, [d] against [d] gives true, while [d] against [] gives false
				// because the lengths differ.
				return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), val2}, null)).booleanValue(); } }).eval(); } }).eval();
				}
				// A production other than this one that cannot forward ends the search with
				// matchFail, which is false. Otherwise the loop moves to the forward and tests
				// again.
				if(!(scrutineeIter.getNode().hasForward())) { return (boolean)matchFail.eval(); }
				scrutineeIter = scrutineeIter.forward(); } while(true); } }.eval(context,matchExpr.eval());
				} }).eval();
				} }).eval();
			}

			
			// Source position reported for the isEqual equation.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), (java.lang.Integer)415, (java.lang.Integer)2, (java.lang.Integer)415, (java.lang.Integer)20, (java.lang.Integer)16177, (java.lang.Integer)16195);
			}
		};
		// The collection object is created only while the slot is empty, so every addPiece call
		// below adds to one shared CAdefs.
		if (silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = new CAdefs(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem);
		}

		((CollectionAttribute) silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(0);
		}
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), (java.lang.Integer)416, (java.lang.Integer)2, (java.lang.Integer)416, (java.lang.Integer)18, (java.lang.Integer)16198, (java.lang.Integer)16214);
		}
		 });
		// As with defs, the CAhasDefs collection is created only if the slot is still empty.
		if (silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAhasDefs(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem);
		}

		((CollectionAttribute) silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return (boolean)true;
		}
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter("../grammars/silver/compiler/driver/util/RootSpec.sv"), (java.lang.Integer)417, (java.lang.Integer)2, (java.lang.Integer)417, (java.lang.Integer)22, (java.lang.Integer)16217, (java.lang.Integer)16237);
		}
		 });
	}
	/**
	 * Shared runtime-type object used to rebuild this production from an AST or from raw children.
	 */
	public static final RTTIManager.Prodleton<PdefsInterfaceItem> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdefsInterfaceItem> {
		public PdefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify enforces three checks in order, and each failure throws SilverError. The
			// expected type must unify with InterfaceItem. There must be exactly one child AST.
			// The annotation list must be empty.
			assert annotationNames.length == annotationASTs.length;

			TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:defsInterfaceItem AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:util:defsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:defsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object val = null;
			try {
				// The child is reified at type [Def]. A failure there is rethrown with the
				// production name, the child name val, and the counts 1 and 0.
				val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:defsInterfaceItem", "val", 1, 0, e);
			}

			return new PdefsInterfaceItem(val);
		}

		/**
		 * Only children[0] is used and annos is ignored. The counter steps have no effect on the
		 * result.
		 */
		public PdefsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object val = children[counter];
			counter++;
			counter = 0;
			return new PdefsInterfaceItem(val);
		}

		
		public String getName() {
			return "silver:compiler:driver:util:defsInterfaceItem";
		}

		

		/**
		 * Links this production to the InterfaceItem nonterminal's runtime-type object.
		 */
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}

		public String getTypeUnparse() {
			return "(silver:compiler:driver:util:InterfaceItem ::= [silver:compiler:definition:env:Def])";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			// occurs_inh is inherited from NInterfaceItem and not declared in this class.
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

	public RTTIManager.Prodleton<PdefsInterfaceItem> getProdleton() {
		return prodleton;
	}

	/**
	 * Function value that builds this production from an argument array.
	 */
	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotationNames) {
			// Uses only children[0]; originCtx and annotations are ignored, and the node is
			// created as non-unique.
			return new PdefsInterfaceItem(false, children[0]);
		}

		public final AppTypeRep getType() {
			// Describes a one-argument function from [Def] to InterfaceItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		public final String toString() {
			return "silver:compiler:driver:util:defsInterfaceItem";
		}
	}
}
