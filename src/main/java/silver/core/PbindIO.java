/*
 * Represents an IO action that runs m and then the action that k builds from m's result. io
 * threads a token through both: m's io gets the incoming token, k is applied to m's value, and the
 * action k returns gets m's output token. The token and value of the whole step are those of that
 * second action. Children are held as given and replaced by their forced values on first access.
 * The Prodleton rebuilds the node from an AST after checking types, child count and annotations,
 * and Factory builds it from a child array.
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

/** Production silver:core:bindIO. m, then the action k makes of its result; that result is there once m has run. */
public final class PbindIO extends NIO {
	/**
	 * Positions of m and k; getChild, getChildLazy and childNames all follow this order.
	 */
	public static final int i_m = 0;
	public static final int i_k = 1;
	public static final String[] childNames = {"m", "k"};
	public static final String[] childTypes = {null, null};
	/**
	 * One slot per synthesized attribute of the nonterminal; this class puts no equation into any
	 * slot.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PbindIO> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	private Object child_m;
	private Object child_k;

	public PbindIO(final boolean isUnique, final Object c_m, final Object c_k) {
		super(isUnique); this.child_m = c_m; this.child_k = c_k;
	}
	/**
	 * Forces the child and stores the result back, so later calls skip the demand and return the
	 * stored node.
	 */
	public final NIO getChild_m() { final NIO result = Util.demand(child_m); child_m = result; return result; }
	public final NodeFactory<?> getChild_k() { final NodeFactory<?> result = Util.demand(child_k); child_k = result; return result; }

	@Override public String getName() { return "silver:core:bindIO"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_m(); case 1: return getChild_k(); default: return null; } }
	/**
	 * Returns the child as stored, which may still be an unforced thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_m; case 1: return child_k; default: return null; } }
	/**
	 * Indexes other than 0 and 1 throw ArrayIndexOutOfBoundsException here, while getChild and
	 * getChildLazy return null.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, since m is only run through io and k is only applied.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	/**
	 * Builds the Step lazily, so nothing runs until its token or value is demanded.
	 */
	@Override public Step io(final Object in) {
		final OriginContext originCtx = new OriginContext(this, null);
		// s1 is m's step on the incoming token, and both later thunks read from it.
		final Thunk<Object> s1 = new Thunk<Object>(() -> getChild_m().io(in));
		// k is applied to a thunk of m's value, and the action it returns runs on m's output
		// token, so the second action continues from the token m leaves.
		final Thunk<Object> s2 = new Thunk<Object>(() -> ((NIO) Init.call(originCtx, child_k, new Thunk<Object>(() -> step(s1).value))).io(new Thunk<Object>(() -> step(s1).token)));
		// Demanding m's token before returning the second value forces m's step even when the
		// action from k never demands its input token.
		return new Step(new Thunk<Object>(() -> step(s2).token), new Thunk<Object>(() -> { Util.demand(step(s1).token); return step(s2).value; }));
	}

	@Override protected Object perform() { return run(this); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PbindIO> {
		@Override
		public PbindIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// a and b are fresh type variables; unifying IO b with resultType binds b before any
			// child is reified.
			final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), b);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:bindIO AST.");
			// A wrong child count or any annotation throws SilverError before any child is
			// reified.
			if (childASTs.length != 2) throw new SilverError("Production silver:core:bindIO expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:bindIO expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_m;
			// m must reify as IO a, and the same a is k's argument type, so the two children must
			// agree on it.
			try { c_m = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:IO"), a), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:bindIO", "m", 2, 0, ex); }
			final Object c_k;
			// k must reify as a one-argument function from a to IO b; a failure is rewrapped with
			// child name k, count 2 and index 1.
			try { c_k = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), b)), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:bindIO", "k", 2, 1, ex); }
			return new PbindIO(false, c_m, c_k);
		}
		/**
		 * Children are stored as given, without the type and count checks that reify makes.
		 */
		@Override public PbindIO constructDirect(final Object[] children, final Object[] annos) { return new PbindIO(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:bindIO"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PbindIO> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PbindIO(false, children[0], children[1]); }
		/**
		 * Fresh variables on each call give the type (IO a, a -> IO b) -> IO b.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), b))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), b)); }
		@Override public String toString() { return "silver:core:bindIO"; }
	}
}
