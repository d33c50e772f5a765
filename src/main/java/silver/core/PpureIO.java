/*
 * Wraps a value x as an IO action with no effect. The node keeps x unevaluated. io returns its
 * input unchanged, paired with that stored x, and perform passes the node to run. Prodleton.reify
 * builds a node from an AST after checking the requested type, the child count and the
 * annotations. Factory and constructDirect build one straight from a child array. The static
 * arrays describe the single child to the runtime type machinery and are shared by every instance.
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

/** Production silver:core:pureIO. x as the result; no effects. */
public final class PpureIO extends NIO {
	public static final int i_x = 0;
	public static final String[] childNames = {"x"};
	/**
	 * The child's type is polymorphic, so no fixed type name is recorded, unlike the "String"
	 * entries of the file-reading productions.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one slot per child. The inner arrays start as null, and getChildInheritedAttributes
	 * returns whatever the slot holds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PpureIO> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Holds the unevaluated x until getChild_x replaces it with the demanded value.
	 */
	private Object child_x;

	public PpureIO(final boolean isUnique, final Object c_x) {
		super(isUnique); this.child_x = c_x;
	}
	/**
	 * Writes the demanded value back into child_x. Later calls and getChildLazy then see the
	 * evaluated value instead of demanding it again.
	 */
	public final Object getChild_x() { final Object result = Util.demand(child_x); child_x = result; return result; }

	@Override public String getName() { return "silver:core:pureIO"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index but 0 yields null here, whereas getNameOfChild with the same index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_x(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_x; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override public Step io(final Object in) {
		final OriginContext originCtx = new OriginContext(this, null);
		// Passes x on as stored and returns in untouched, so building the step never forces x.
		return new Step(in, child_x);
	}

	@Override protected Object perform() { return run(this); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpureIO> {
		@Override
		public PpureIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// a is a fresh type variable. Unifying resultType with IO a binds it to the element
			// type being requested, and child x is then reified against that binding.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pureIO AST.");
			// The checks run in the order type, child count, annotations, so a wrong type is
			// reported before a wrong arity.
			if (childASTs.length != 1) throw new SilverError("Production silver:core:pureIO expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:pureIO expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_x;
			// A failure to reify x is rethrown naming child x, at position 0 of 1 child.
			try { c_x = Reflection.reify(rules, a, childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:pureIO", "x", 1, 0, ex); }
			return new PpureIO(false, c_x);
		}
		/**
		 * Takes children[0] as x without any type check and ignores annos.
		 */
		@Override public PpureIO constructDirect(final Object[] children, final Object[] annos) { return new PpureIO(false, children[0]); }
		@Override public String getName() { return "silver:core:pureIO"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PpureIO> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpureIO(false, children[0]); }
		/**
		 * Builds the type a -> IO a by applying the one-argument function constructor to a and
		 * then to the result type. A new variable is made on every call, and getTypeUnparse goes
		 * through this method too.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)); }
		@Override public String toString() { return "silver:core:pureIO"; }
	}
}
