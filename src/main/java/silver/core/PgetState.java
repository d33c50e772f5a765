/*
 * A State production with no children whose two synthesized attributes both copy the inherited
 * incoming state, so it yields the state as its value and passes it on unchanged. It is built
 * through the factory, the prodleton's reify from an AST, or constructDirect, and each gives a new
 * instance with no children; a shared singleton also exists. initProductionAttributeDefinitions
 * has to run before getSynthesized is used, since the attribute slots stay null until it assigns
 * them.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverError;

/** Production silver:core:getState. The state as the result, left unchanged. */
public final class PgetState extends NState {
	/**
	 * The empty name and type arrays match the zero children reported by getNumberOfChildren and
	 * by the prodleton.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Has one slot per synthesized attribute of the State nonterminal, indexed by the Init
	 * constants. Only the two slots set in initProductionAttributeDefinitions are filled.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With no children there is no valid index here, so getChildInheritedAttributes has nothing to
	 * return.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PgetState> prodleton = new Prodleton();
	public static final NodeFactory<NState> factory = new Factory();
	public static final PgetState singleton = new PgetState(false);

	public PgetState(final boolean isUnique) {
		super(isUnique);
	}

	@Override public String getName() { return "silver:core:getState"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no children, every index falls to default and yields null.
	 */
	@Override public Object getChild(final int i) { switch (i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
		// stateOut and stateVal both read the inherited stateIn, so for an incoming state 5 the
		// value and the state passed on are both 5.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = context -> context.inherited(Init.silver_core_stateIn__ON__silver_core_State);
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = context -> context.inherited(Init.silver_core_stateIn__ON__silver_core_State);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PgetState> {
		@Override
		public PgetState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The same type variable s fills both arguments of State, so reify only accepts a
			// requested type whose state and value types unify. State Integer Integer passes,
			// while State Integer String throws.
			final VarTypeRep s = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), s);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:getState AST.");
			// The checks run in a fixed order: type, then child count, then annotations. The first
			// mismatch throws.
			if (childASTs.length != 0) throw new SilverError("Production silver:core:getState expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:getState expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			return new PgetState(false);
		}
		/**
		 * This skips every check, and the children and annotation arrays are ignored.
		 */
		@Override public PgetState constructDirect(final Object[] children, final Object[] annos) { return new PgetState(false); }
		@Override public String getName() { return "silver:core:getState"; }
		@Override public RTTIManager.Nonterminalton<NState> getNonterminalton() { return NState.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PgetState> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NState> {
		@Override public NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PgetState(false); }
		/**
		 * The type is a zero-argument function returning State s s, with a fresh variable for each
		 * call.
		 */
		@Override public TypeRep getType() { final VarTypeRep s = new VarTypeRep(); return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), s)); }
		@Override public String toString() { return "silver:core:getState"; }
	}
}
