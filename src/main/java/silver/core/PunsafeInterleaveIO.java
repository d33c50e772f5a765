/*
 * An IO node that puts off its child's effects until its result is demanded. io hands back the
 * incoming state unchanged together with a thunk, and only forcing that thunk runs the child's io
 * on the same state and takes its value. The child is stored as given and is demanded and cached
 * on first access. Prodleton rebuilds the node from one child AST whose IO type shares its type
 * variable with the requested type.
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

/** Production silver:core:unsafeInterleaveIO. Its effects happen apart from the actions around it: when (and if) its result is demanded. */
public final class PunsafeInterleaveIO extends NIO {
	public static final int i_io = 0;
	public static final String[] childNames = {"io"};
	/**
	 * Holds null rather than a type name for the io child.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PunsafeInterleaveIO> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Starts as the constructor argument and is replaced by its demanded value in getChild_io.
	 */
	private Object child_io;

	public PunsafeInterleaveIO(final boolean isUnique, final Object c_io) {
		super(isUnique); this.child_io = c_io;
	}
	/**
	 * Demands the child and stores it back, so later calls reuse the stored node.
	 */
	public final NIO getChild_io() { final NIO result = Util.demand(child_io); child_io = result; return result; }

	@Override public String getName() { return "silver:core:unsafeInterleaveIO"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_io(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_io; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	/**
	 * The Step is built from the unchanged in and a thunk. The child's io runs only when that
	 * thunk is forced, and only its value field is kept. So if the child prints, the print happens
	 * when this Step's value is forced, not when io is called.
	 */
	@Override public Step io(final Object in) {
		final OriginContext originCtx = new OriginContext(this, null);
		return new Step(in, new Thunk<Object>(() -> getChild_io().io(in).value));
	}

	/**
	 * perform hands this node to run.
	 */
	@Override protected Object perform() { return run(this); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PunsafeInterleaveIO> {
		@Override
		public PunsafeInterleaveIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// One VarTypeRep a appears in both the expected result type and the child's type, so
			// the child is reified against the same IO type as the result.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unsafeInterleaveIO AST.");
			// Exactly one child AST and no annotations are accepted.
			if (childASTs.length != 1) throw new SilverError("Production silver:core:unsafeInterleaveIO expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:unsafeInterleaveIO expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_io;
			// A child failure is rethrown naming the io child, the count 1 and the index 0.
			try { c_io = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:IO"), a), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:unsafeInterleaveIO", "io", 1, 0, ex); }
			return new PunsafeInterleaveIO(false, c_io);
		}
		/**
		 * Reads only children[0]; an empty array throws ArrayIndexOutOfBoundsException, and annos
		 * is ignored.
		 */
		@Override public PunsafeInterleaveIO constructDirect(final Object[] children, final Object[] annos) { return new PunsafeInterleaveIO(false, children[0]); }
		@Override public String getName() { return "silver:core:unsafeInterleaveIO"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PunsafeInterleaveIO> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PunsafeInterleaveIO(false, children[0]); }
		/**
		 * The shared variable a makes the type IO a to IO a, so the wrapped action and the result
		 * carry the same value type.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)); }
		@Override public String toString() { return "silver:core:unsafeInterleaveIO"; }
	}
}
