/*
 * Answers whether a named entry exists inside a jar file, as an IO action yielding Boolean. The
 * jar path and the entry name are String children, stored as given and not evaluated until used.
 * perform opens the jar, looks up the entry and closes the jar, turning any IOException into
 * false. Prodleton rebuilds the node from an AST after checking the expected type, child count and
 * annotations, while Factory builds it directly from an argument array and reports the type String
 * -> String -> IO Boolean.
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

/** Production silver:core:jarContainsEntry. Whether the jar can be opened and has the entry. */
public final class PjarContainsEntry extends NIO {
	/**
	 * Child positions; these must agree with the order in childNames, childTypes and the switch
	 * cases below.
	 */
	public static final int i_jar = 0;
	public static final int i_entry = 1;
	public static final String[] childNames = {"jar", "entry"};
	public static final String[] childTypes = {"String", "String"};
	/**
	 * Indexed by attribute number; initProductionAttributeDefinitions below fills no slot for this
	 * production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One entry per child; neither child is decorable, so both inner arrays stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PjarContainsEntry> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	private Object child_jar;
	private Object child_entry;

	public PjarContainsEntry(final boolean isUnique, final Object c_jar, final Object c_entry) {
		super(isUnique); this.child_jar = c_jar; this.child_entry = c_entry;
	}
	/**
	 * Demands the stored child and writes the result back over the field, so later calls get the
	 * cached value.
	 */
	public final StringCatter getChild_jar() { final StringCatter result = Util.demand(child_jar); child_jar = result; return result; }
	public final StringCatter getChild_entry() { final StringCatter result = Util.demand(child_entry); child_entry = result; return result; }

	@Override public String getName() { return "silver:core:jarContainsEntry"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indexes outside 0..1 yield null here, whereas getNameOfChild throws
	 * ArrayIndexOutOfBoundsException for them.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_jar(); case 1: return getChild_entry(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_jar; case 1: return child_entry; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * A switch with only a default branch, so every index answers false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	/**
	 * Both children are converted with Init.str straight from the fields rather than through the
	 * getters. try-with-resources closes the JarFile whether or not the entry is found. getEntry
	 * returns null for a missing name, which gives false. An IOException from opening or closing
	 * also gives false, for example when the path names a file that does not exist.
	 */
	@Override protected Object perform() {
		try (final java.util.jar.JarFile jar = new java.util.jar.JarFile(Init.str(child_jar))) { return jar.getEntry(Init.str(child_entry)) != null; }
		catch (final java.io.IOException e) { return false; }
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PjarContainsEntry> {
		@Override
		public PjarContainsEntry reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A result type that does not unify with IO Boolean, a child count other than 2 or any
			// annotation raises SilverError before any child is reified.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:jarContainsEntry AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:core:jarContainsEntry expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:jarContainsEntry expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_jar;
			// Children are reified at String in order. A failure is rethrown with the child name,
			// the count 2 and its index, so if jar fails, index 0 is reported and entry is never
			// tried.
			try { c_jar = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:jarContainsEntry", "jar", 2, 0, ex); }
			final Object c_entry;
			try { c_entry = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:jarContainsEntry", "entry", 2, 1, ex); }
			return new PjarContainsEntry(false, c_jar, c_entry);
		}
		/**
		 * Skips every check that reify makes, takes children[0] and children[1] as given, and
		 * ignores annos.
		 */
		@Override public PjarContainsEntry constructDirect(final Object[] children, final Object[] annos) { return new PjarContainsEntry(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:jarContainsEntry"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PjarContainsEntry> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PjarContainsEntry(false, children[0], children[1]); }
		/**
		 * Applies the two-argument function constructor to String (jar), then to String (entry),
		 * then to the result type IO Boolean.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"))); }
		@Override public String toString() { return "silver:core:jarContainsEntry"; }
	}
}
