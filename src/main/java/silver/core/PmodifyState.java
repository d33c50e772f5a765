/*
 * A State action that replaces the state with f applied to it and yields unit. Its equations
 * compute stateOut by calling f on the inherited stateIn, so stateIn must be supplied before
 * stateOut is demanded. stateVal is the unit singleton and never looks at the state. Prodleton
 * rebuilds the node from a reflected AST after checking the type, arity and annotations, with f
 * typed s -> s for the same s as the result. Factory and constructDirect take f from the first
 * positional child with isUnique false.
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

/** Production silver:core:modifyState. Applies f to the state. */
public final class PmodifyState extends NState {
	/**
	 * This is the index of f, read by the stateOut equation.
	 */
	public static final int i_f = 0;
	public static final String[] childNames = {"f"};
	public static final String[] childTypes = {null};
	/**
	 * initProductionAttributeDefinitions fills the stateOut and stateVal slots of this array.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is a single row for f. It stays null because f is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PmodifyState> prodleton = new Prodleton();
	public static final NodeFactory<NState> factory = new Factory();
	/**
	 * The field keeps f as passed until getChild_f stores the demanded result.
	 */
	private Object child_f;

	public PmodifyState(final boolean isUnique, final Object c_f) {
		super(isUnique); this.child_f = c_f;
	}
	/**
	 * Demands f and writes the result back, so later calls reuse it.
	 */
	public final NodeFactory<?> getChild_f() { final NodeFactory<?> result = Util.demand(child_f); child_f = result; return result; }

	@Override public String getName() { return "silver:core:modifyState"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_f(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_f; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
		// For stateOut, f and stateIn are both passed unforced to Init.call. For example, with f
		// adding one and stateIn 4, stateOut is 5.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = context -> Init.call(context.originCtx, context.childAsIsLazy(i_f), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_State));
		// stateVal is unit whatever the state or f are.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = context -> Punit.singleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PmodifyState> {
		@Override
		public PmodifyState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The expected type is State<s, Unit>. Unifying it with resultType fixes s, which then
			// constrains f's type below.
			final VarTypeRep s = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:modifyState AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:modifyState expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:modifyState expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_f;
			// f must map s to the same s, so a result of State<Integer, Unit> needs f of type
			// Integer -> Integer.
			try { c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), s), s), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:modifyState", "f", 1, 0, ex); }
			// Nodes built by reflection have isUnique false.
			return new PmodifyState(false, c_f);
		}
		@Override public PmodifyState constructDirect(final Object[] children, final Object[] annos) { return new PmodifyState(false, children[0]); }
		@Override public String getName() { return "silver:core:modifyState"; }
		@Override public RTTIManager.Nonterminalton<NState> getNonterminalton() { return NState.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PmodifyState> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NState> {
		@Override public NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmodifyState(false, children[0]); }
		/**
		 * The type is (s -> s) -> State<s, Unit>.
		 */
		@Override public TypeRep getType() { final VarTypeRep s = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), s), s)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), new BaseTypeRep("silver:core:Unit"))); }
		@Override public String toString() { return "silver:core:modifyState"; }
	}
}
