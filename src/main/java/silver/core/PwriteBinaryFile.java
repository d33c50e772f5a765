/*
 * An IO action node that, when performed, writes a byte array to the file at a path and yields
 * unit. It holds its two children lazily, and the getters force them on first access. Prodleton
 * rebuilds the node from an AST after checking its type, arity and annotations. Factory builds it
 * from an argument array. Both construct it with isUnique false.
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

/** Production silver:core:writeBinaryFile. Writes the bytes to the file, replacing what it held. */
public final class PwriteBinaryFile extends NIO {
	/**
	 * Child indices; they follow the order of childNames, childTypes and the constructor
	 * arguments.
	 */
	public static final int i_file = 0;
	public static final int i_contents = 1;
	public static final String[] childNames = {"file", "contents"};
	public static final String[] childTypes = {"String", "silver:core:ByteArray"};
	/**
	 * Holds one slot per synthesized attribute of the IO nonterminal;
	 * initProductionAttributeDefinitions assigns none of them here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child; the rows start null and this class fills none of them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PwriteBinaryFile> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	private Object child_file;
	private Object child_contents;

	public PwriteBinaryFile(final boolean isUnique, final Object c_file, final Object c_contents) {
		super(isUnique); this.child_file = c_file; this.child_contents = c_contents;
	}
	/**
	 * Demands the child and writes the result back into the field, so later reads find the value
	 * rather than the original lazy argument.
	 */
	public final StringCatter getChild_file() { final StringCatter result = Util.demand(child_file); child_file = result; return result; }
	public final byte[] getChild_contents() { final byte[] result = Util.demand(child_contents); child_contents = result; return result; }

	@Override public String getName() { return "silver:core:writeBinaryFile"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Any index other than 0 or 1 yields null here, while getNameOfChild throws
	 * ArrayIndexOutOfBoundsException for such an index.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_file(); case 1: return getChild_contents(); default: return null; } }
	/**
	 * Returns the stored child without demanding it: the lazy argument before a getter has run,
	 * the value after.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_file; case 1: return child_contents; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override protected Object perform() {
		// Files.write with no options creates the file, or truncates an existing one, before
		// writing. The path comes from Init.str on the stored child and the bytes from
		// getChild_contents. An IOException becomes a SilverError naming the path; other
		// exceptions pass through unchanged.
		try { java.nio.file.Files.write(java.nio.file.Paths.get(Init.str(child_file)), getChild_contents()); return Punit.singleton; }
		catch (final java.io.IOException e) { throw new SilverError("Error while writing file " + Init.str(child_file) + ": " + e); }
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PwriteBinaryFile> {
		@Override
		public PwriteBinaryFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type IO Unit must unify with the requested resultType, or reification
			// fails before any child is looked at.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeBinaryFile AST.");
			// Accepts exactly two child ASTs and then no annotations, checked in that order.
			if (childASTs.length != 2) throw new SilverError("Production silver:core:writeBinaryFile expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:writeBinaryFile expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_file;
			// Reifies the children in order, file as String and then contents as ByteArray. A
			// failure is rethrown naming the production, the child, the child count 2 and the
			// child's index.
			try { c_file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:writeBinaryFile", "file", 2, 0, ex); }
			final Object c_contents;
			try { c_contents = Reflection.reify(rules, new BaseTypeRep("silver:core:ByteArray"), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:writeBinaryFile", "contents", 2, 1, ex); }
			return new PwriteBinaryFile(false, c_file, c_contents);
		}
		/**
		 * Takes children[0] as file and children[1] as contents; annos is not read.
		 */
		@Override public PwriteBinaryFile constructDirect(final Object[] children, final Object[] annos) { return new PwriteBinaryFile(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:writeBinaryFile"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		/**
		 * Renders the type that Factory.getType builds.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PwriteBinaryFile> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PwriteBinaryFile(false, children[0], children[1]); }
		/**
		 * Builds the type (IO Unit ::= String ByteArray). A two-argument function type is applied
		 * to each argument type in turn and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override public String toString() { return "silver:core:writeBinaryFile"; }
	}
}
