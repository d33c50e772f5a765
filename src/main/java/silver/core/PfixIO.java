/*
 * An IO action for recursive results. The function f receives a thunk for this action's own result
 * value, and the action that f returns is then run on the same input. The step and the value
 * thunks refer to each other through a one-element array. The function child is stored lazily.
 * Prodleton rebuilds the node from an AST, linking the child's type to the result type through a
 * shared type variable, and Factory builds it from an argument array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:fixIO. The action f makes of its own result (which it must not demand before running). */
public final class PfixIO extends NIO {
	/**
	 * Position of the f child in the children arrays passed to constructDirect and the factory.
	 */
	public static final int i_f = 0;
	public static final String[] childNames = {"f"};
	/**
	 * No type name is recorded for f here.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PfixIO> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Holds a thunk for the function value until getChild_f demands it.
	 */
	private Object child_f;

	public PfixIO(final boolean isUnique, final Object c_f) {
		super(isUnique); this.child_f = c_f;
	}
	/**
	 * Demands the child as a NodeFactory, the runtime form of a function value, and caches it in
	 * the field.
	 */
	public final NodeFactory<?> getChild_f() { final NodeFactory<?> result = Util.demand(child_f); child_f = result; return result; }

	@Override public String getName() { return "silver:core:fixIO"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_f(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_f; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	/**
	 * Builds the result without running anything yet. v forces the step of s and takes its value.
	 * s calls f with v and runs the returned action on in.
	 */
	@Override public Step io(final Object in) {
		final OriginContext originCtx = new OriginContext(this, null);
		// A lambda cannot refer to s before s is declared, so v reads s through this array.
		// knot[0] is filled in before v can be forced.
		final Object[] knot = new Object[1];
		// f must build its action without forcing v, because forcing v forces s, the thunk that is
		// evaluating f.
		final Thunk<Object> v = new Thunk<Object>(() -> step((Thunk<Object>) knot[0]).value);
		final Thunk<Object> s = new Thunk<Object>(() -> ((NIO) Init.call(originCtx, child_f, v)).io(in));
		knot[0] = s;
		// The token and the value of the returned Step are both read from the step of s, the
		// action that f built.
		return new Step(new Thunk<Object>(() -> step(s).token), v);
	}

	/**
	 * Running this node as a whole goes through run, which in turn uses io.
	 */
	@Override protected Object perform() { return run(this); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PfixIO> {
		@Override
		public PfixIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The same type variable a is used in the result type IO a and in the child's type a
			// to IO a, so unifying with resultType fixes a before the child is reified.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:fixIO AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:fixIO expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:fixIO expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_f;
			// The child AST is reified as a function from a to IO a, using the a bound by the
			// unification above.
			try { c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:fixIO", "f", 1, 0, ex); }
			return new PfixIO(false, c_f);
		}
		/**
		 * Does no checks; children[0] must already be the function value or a thunk for it.
		 */
		@Override public PfixIO constructDirect(final Object[] children, final Object[] annos) { return new PfixIO(false, children[0]); }
		@Override public String getName() { return "silver:core:fixIO"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PfixIO> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PfixIO(false, children[0]); }
		/**
		 * Each call makes a fresh type variable, giving the type function from (a to IO a) to IO
		 * a.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)); }
		@Override public String toString() { return "silver:core:fixIO"; }
	}
}
