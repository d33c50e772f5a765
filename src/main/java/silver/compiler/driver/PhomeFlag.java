/*
 * Models one command-line option node in a CmdArgs list: a string value s followed by the
 * remaining arguments rest. The node forwards to rest, so any attribute it doesn't define itself
 * is answered by rest. The one attribute it defines, silverHomeOption, puts s in front of rest's
 * own silverHomeOption list. Per-attribute behaviour lives in static tables shared by every
 * instance and indexed by attribute number, and initProductionAttributeDefinitions fills the one
 * entry this node sets. Prodleton rebuilds a node from a reflected AST after checking type, child
 * count and annotations, while Factory builds one directly from an argument array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * The option --silver-home <path>: the home of the compiler. Its value comes before those of the same option later on; the rest is as for the rest of the arguments.
 */
public final class PhomeFlag extends silver.util.cmdargs.NCmdArgs {
	/**
	 * Child positions, used both to index the per-child tables and to read children through a
	 * decorated context.
	 */
	public static final int i_s = 0;
	public static final int i_rest = 1;
	public static final String[] childNames = new String[]{"s", "rest"};
	public static final String[] childTypes = new String[]{null, null};
	/**
	 * The local-attribute arrays below are all sized by this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_homeFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * No entry is set in this class, so the forward receives no extra inherited attributes from
	 * here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by CmdArgs synthesized-attribute number. Only the silverHomeOption slot is assigned,
	 * in initProductionAttributeDefinitions, and every other slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
	/**
	 * There is one row per child, but only rest gets a row (in the static block), because s is a
	 * plain string and not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	}
	/**
	 * Each field holds either a pending thunk or, after its getter has run once, the demanded
	 * value.
	 */
	private Object child_s;
	private Object child_rest;

	/**
	 * The origin argument is accepted but not stored.
	 */
	public PhomeFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
		super(isUniqueInvocation);
		this.child_s = c_s;
		this.child_rest = c_rest;
	}
	public PhomeFlag(final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
		this(null, isUniqueInvocation, c_s, c_rest);
	}
	public PhomeFlag(final Object c_s, final Object c_rest) {
		this(null, false, c_s, c_rest);
	}
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter) Util.demand(this.child_s);
		// Overwriting the field with the demanded value means later calls skip Util.demand.
		this.child_s = result;
		return result;
	}
	public final silver.util.cmdargs.NCmdArgs getChild_rest() {
		final silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs) Util.demand(this.child_rest);
		this.child_rest = result;
		return result;
	}
	@Override
	public final PhomeFlag updateAnnos(final Object[] annos) {
		// A null annos returns this same node. Otherwise the node takes no annotations, so the
		// array must be empty, and a fresh non-unique copy is made.
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		// The raw child fields are copied, so children not yet demanded stay lazy in the copy.
		return new PhomeFlag(this.child_s, this.child_rest);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "s";
		case 1: return "rest";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return false;
		// Only rest is decorable, which matches the single row created for it in
		// childInheritedAttributes.
		case 1: return true;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		// getChild forces the value, while getChildLazy below hands back the field as stored.
		case 0: return this.getChild_s();
		case 1: return this.getChild_rest();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_s;
		case 1: return this.child_rest;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int index) {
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
	public String getName() {
		return "silver:compiler:driver:homeFlag";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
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
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node) context.childAsIs(i_rest);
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

	static void initProductionAttributeDefinitions() {
		// The list is built lazily: the head is the s child as is, and the tail is a thunk that
		// asks the forward (rest) for its silverHomeOption only when the tail is walked. For
		// example, with s = "a" over a rest whose list is ["b"], the result is ["a", "b"], so the
		// earlier option comes first.
		synthesizedAttributes[Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = context -> new ConsCell(context.childAsIsLazy(i_s), new Thunk<Object>(() -> context.forward().synthesized(Init.silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs)));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PhomeFlag> {
		@Override public PhomeFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The names and AST arrays must pair up one-to-one.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// The requested type must unify with CmdArgs, or the reflected AST is rejected with
			// both types in the message.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:homeFlag AST.");
			}
			// Exactly two child ASTs are required, no more and no fewer.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:driver:homeFlag expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// The node has no annotations, so any non-empty name list fails this equality test.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:homeFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			try {
				// Child 0 is reified as a String. A failure is rewrapped with the production name,
				// child name and position, index 0 of 2.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:homeFlag", "s", 2, 0, e);
			}
			Object c_rest = null;
			try {
				// Child 1 is reified as a CmdArgs and rewrapped the same way as child 0 on
				// failure, with index 1.
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:homeFlag", "rest", 2, 1, e);
			}
			return new PhomeFlag(c_s, c_rest);
		}
		@Override public PhomeFlag constructDirect(final Object[] children, final Object[] annos) {
			// Unlike reify, this skips all checks and trusts the array to hold the two children in
			// order.
			return new PhomeFlag(children[0], children[1]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:homeFlag";
		}
		@Override public RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
			return silver.util.cmdargs.NCmdArgs.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:util:cmdargs:CmdArgs ::= s rest)";
		}
		@Override public int getChildCount() {
			return 2;
		}
		@Override public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildNames() {
			return childNames;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PhomeFlag> prodleton = new PhomeFlag.Prodleton();
	@Override
	public RTTIManager.Prodleton<PhomeFlag> getProdleton() {
		return PhomeFlag.prodleton;
	}

	public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {
		@Override
		public final silver.util.cmdargs.NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Always builds a non-unique node. The annotations array is ignored because the
			// production has none.
			return new PhomeFlag(false, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a two-argument function from String and CmdArgs to CmdArgs.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:homeFlag";
		}
	}
}
