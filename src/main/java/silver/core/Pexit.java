/*
 * An IO action that flushes standard output and standard error and then ends the JVM with its
 * integer child as the exit status. The child is stored lazily and is forced and cached on first
 * access. Prodleton rebuilds the node from an AST after checking its type, child count and
 * annotations. Factory builds it directly from an argument array.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:exit. Ends the program with the status code. */
public final class Pexit extends NIO {
	/**
	 * Position of the code child in the children arrays passed to constructDirect and the factory.
	 */
	public static final int i_code = 0;
	public static final String[] childNames = {"code"};
	public static final String[] childTypes = {"Integer"};
	/**
	 * Sized by the IO nonterminal's synthesized attribute count;
	 * initProductionAttributeDefinitions here adds no entries.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Pexit> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Holds a thunk until getChild_code first demands it, and the forced Integer after that.
	 */
	private Object child_code;

	public Pexit(final boolean isUnique, final Object c_code) {
		super(isUnique); this.child_code = c_code;
	}
	/**
	 * Demands the child and overwrites the field with the result, so later calls skip evaluation.
	 * For example, a thunk that yields 3 is replaced by the boxed 3.
	 */
	public final Integer getChild_code() { final Integer result = Util.demand(child_code); child_code = result; return result; }

	@Override public String getName() { return "silver:core:exit"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_code(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_code; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * The only child is an Integer, so no child is decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override protected Object perform() {
		// Flushing before System.exit keeps text still buffered in either stream from being lost
		// when the process ends.
		System.out.flush();
		System.err.flush();
		// System.exit does not return normally; the return of unit below only satisfies the
		// method's signature.
		System.exit(getChild_code());
		return Punit.singleton;
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pexit> {
		@Override
		public Pexit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This production can only build an IO of Unit, so resultType must unify with that
			// type or reify fails.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:exit AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:exit expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:exit expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_code;
			// The child AST is reified at type Integer. A failure is rewrapped with the production
			// name, child name, child count and child index, so the error points at the child that
			// failed.
			try { c_code = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:exit", "code", 1, 0, ex); }
			return new Pexit(false, c_code);
		}
		/**
		 * Unlike reify, this does no checks: children[0] must already be the code value or a thunk
		 * for it.
		 */
		@Override public Pexit constructDirect(final Object[] children, final Object[] annos) { return new Pexit(false, children[0]); }
		@Override public String getName() { return "silver:core:exit"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pexit> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pexit(false, children[0]); }
		/**
		 * The function type has one Integer parameter and the result IO of Unit.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override public String toString() { return "silver:core:exit"; }
	}
}
