/*
 * Builds the State action that yields x and leaves the state as it found it. It works only through
 * attribute equations. initProductionAttributeDefinitions fills the shared synthesizedAttributes
 * table so that stateOut copies the inherited stateIn and stateVal is child x as stored.
 * getSynthesized only reads that table, so the equations must be installed before any instance's
 * attributes are looked up. Prodleton.reify and Factory give the reflective and direct ways to
 * construct a node.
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

/** Production silver:core:pureState. x as the result, the state unchanged. */
public final class PpureState extends NState {
	public static final int i_x = 0;
	public static final String[] childNames = {"x"};
	public static final String[] childTypes = {null};
	/**
	 * Indexed by the attribute numbers from Init. Slots not set in
	 * initProductionAttributeDefinitions stay null, and getSynthesized returns them as they are.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PpureState> prodleton = new Prodleton();
	public static final NodeFactory<NState> factory = new Factory();
	/**
	 * Holds the unevaluated x until getChild_x stores the demanded value in its place.
	 */
	private Object child_x;

	public PpureState(final boolean isUnique, final Object c_x) {
		super(isUnique); this.child_x = c_x;
	}
	/**
	 * Caches the forced value in child_x, so evaluation of x happens once and getChildLazy then
	 * returns the value itself.
	 */
	public final Object getChild_x() { final Object result = Util.demand(child_x); child_x = result; return result; }

	@Override public String getName() { return "silver:core:pureState"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 is the only child; any other index gives null, while getNameOfChild would throw for
	 * it.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_x(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_x; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
		// The output state is exactly the inherited input state, so running this action never
		// alters the state.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = context -> context.inherited(Init.silver_core_stateIn__ON__silver_core_State);
		// Hands x over as stored, without decoration, which agrees with isChildDecorable returning
		// false for every index.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = context -> context.childAsIs(i_x);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpureState> {
		@Override
		public PpureState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Two fresh variables, s for the state and a for the value. Unifying with State s a
			// binds both from resultType, and only a is needed to reify x.
			final VarTypeRep a = new VarTypeRep(); final VarTypeRep s = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pureState AST.");
			// Exactly one child AST is accepted; zero or two are both rejected with the count
			// found.
			if (childASTs.length != 1) throw new SilverError("Production silver:core:pureState expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:pureState expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_x;
			// A reification failure is reported as child x, at position 0 of 1 child.
			try { c_x = Reflection.reify(rules, a, childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:pureState", "x", 1, 0, ex); }
			return new PpureState(false, c_x);
		}
		/**
		 * Uses children[0] directly as x, with no type check, and ignores annos.
		 */
		@Override public PpureState constructDirect(final Object[] children, final Object[] annos) { return new PpureState(false, children[0]); }
		@Override public String getName() { return "silver:core:pureState"; }
		@Override public RTTIManager.Nonterminalton<NState> getNonterminalton() { return NState.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PpureState> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NState> {
		@Override public NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpureState(false, children[0]); }
		/**
		 * Builds the type a -> State s a with new variables each call. s appears only in the
		 * result, so the argument fixes a but leaves s free.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); final VarTypeRep s = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a)); }
		@Override public String toString() { return "silver:core:pureState"; }
	}
}
