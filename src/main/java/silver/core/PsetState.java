/*
 * Represents the State action that replaces the current state with child s and yields unit. Static
 * tables describe the child to the runtime, and initProductionAttributeDefinitions installs the
 * two synthesized equations. The Prodleton reifies a node from an AST after a type check, and
 * Factory builds one from an argument array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:setState. Replaces the state. */
public final class PsetState extends NState {
	public static final int i_s = 0;
	public static final String[] childNames = {"s"};
	/**
	 * The entry is null because s is a type variable, not a named type.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Only the stateOut and stateVal slots are filled, by initProductionAttributeDefinitions.
	 * Until that method runs, every slot is null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PsetState> prodleton = new Prodleton();
	public static final NodeFactory<NState> factory = new Factory();
	private Object child_s;

	public PsetState(final boolean isUnique, final Object c_s) {
		super(isUnique); this.child_s = c_s;
	}
	/**
	 * Demands s and caches the result in the field.
	 */
	public final Object getChild_s() { final Object result = Util.demand(child_s); child_s = result; return result; }

	@Override public String getName() { return "silver:core:setState"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_s(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_s; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
		// The new state is s itself, and stateIn is never read. So runState(setState(5), 0) gives
		// pair(5, unit).
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = context -> context.childAsIs(i_s);
		// The result value is always the unit singleton.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = context -> Punit.singleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PsetState> {
		@Override
		public PsetState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type is State s Unit with a fresh s. Unification binds s to the requested
			// state type, which then types the child.
			final VarTypeRep s = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setState AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:setState expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:setState expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_s;
			// A failure is rewrapped with the child name "s", the child count 1 and index 0.
			try { c_s = Reflection.reify(rules, s, childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:setState", "s", 1, 0, ex); }
			return new PsetState(false, c_s);
		}
		/**
		 * Runs no type or count checks and takes children[0] as it is.
		 */
		@Override public PsetState constructDirect(final Object[] children, final Object[] annos) { return new PsetState(false, children[0]); }
		@Override public String getName() { return "silver:core:setState"; }
		@Override public RTTIManager.Nonterminalton<NState> getNonterminalton() { return NState.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PsetState> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NState> {
		@Override public NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PsetState(false, children[0]); }
		/**
		 * Gives the type s -> State s Unit, with a fresh s on each call.
		 */
		@Override public TypeRep getType() { final VarTypeRep s = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), s), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), new BaseTypeRep("silver:core:Unit"))); }
		@Override public String toString() { return "silver:core:setState"; }
	}
}
