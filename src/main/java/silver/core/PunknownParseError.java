/*
 * A ParseError node with two String children (a diagnostic string and a file) and reflection
 * support. Each child is stored as given; its getter demands it and writes the result back, so
 * later reads reuse the value. Neither child is decorable, so the per-child inherited-attribute
 * table holds only null entries. Prodleton rebuilds the node from child ASTs after checking the
 * type, count and annotations, while Factory and constructDirect take the first two entries of an
 * argument array without checks.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:unknownParseError.  */
public final class PunknownParseError extends NParseError {
	/**
	 * Positions of the children in childNames, childTypes, the getChild switches and the children
	 * arrays.
	 */
	public static final int i_diagnosticString = 0;
	public static final int i_file = 1;
	public static final String[] childNames = {"diagnosticString", "file"};
	public static final String[] childTypes = {"String", "String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two slots that this class never fills, so getChildInheritedAttributes gives null for indexes
	 * 0 and 1 and throws for any other index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PunknownParseError> prodleton = new Prodleton();
	public static final NodeFactory<NParseError> factory = new Factory();
	private Object child_diagnosticString;
	private Object child_file;

	public PunknownParseError(final boolean isUnique, final Object c_diagnosticString, final Object c_file) {
		super(isUnique); this.child_diagnosticString = c_diagnosticString; this.child_file = c_file;
	}
	/**
	 * Storing the demanded value back means getChildLazy afterwards returns the evaluated string.
	 */
	public final StringCatter getChild_diagnosticString() { final StringCatter result = Util.demand(child_diagnosticString); child_diagnosticString = result; return result; }
	public final StringCatter getChild_file() { final StringCatter result = Util.demand(child_file); child_file = result; return result; }

	@Override public String getName() { return "silver:core:unknownParseError"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indexes outside 0 and 1 return null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_diagnosticString(); case 1: return getChild_file(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_diagnosticString; case 1: return child_file; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable; every index gives false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PunknownParseError> {
		@Override
		public PunknownParseError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:ParseError");
			// Fails before touching the children if the requested type does not unify with
			// ParseError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unknownParseError AST.");
			// Exactly two child ASTs are needed; for example, three gives "expected 2 child(ren),
			// but got 3".
			if (childASTs.length != 2) throw new SilverError("Production silver:core:unknownParseError expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:unknownParseError expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_diagnosticString;
			// Both children are reified as String; a failure is rethrown with the child's name,
			// the count 2 and its index.
			try { c_diagnosticString = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:unknownParseError", "diagnosticString", 2, 0, ex); }
			final Object c_file;
			try { c_file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:unknownParseError", "file", 2, 1, ex); }
			// The reified children go straight into the fields, and the getters demand them on
			// first access.
			return new PunknownParseError(false, c_diagnosticString, c_file);
		}
		/**
		 * Only children[0] and children[1] are read; a shorter array throws
		 * ArrayIndexOutOfBoundsException, and annos is ignored.
		 */
		@Override public PunknownParseError constructDirect(final Object[] children, final Object[] annos) { return new PunknownParseError(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:unknownParseError"; }
		@Override public RTTIManager.Nonterminalton<NParseError> getNonterminalton() { return NParseError.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PunknownParseError> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NParseError> {
		@Override public NParseError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PunknownParseError(false, children[0], children[1]); }
		/**
		 * Curried type: a two-argument function applied to String and then String, giving
		 * ParseError.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ParseError")); }
		@Override public String toString() { return "silver:core:unknownParseError"; }
	}
}
