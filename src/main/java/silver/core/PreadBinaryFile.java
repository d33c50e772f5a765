/*
 * Reads a whole file as raw bytes inside IO. The path is the single String child. perform turns
 * the path into a Java string with Init.str, reads every byte through java.nio.file.Files, and
 * returns the byte array. An IOException becomes a SilverError carrying the path and the exception
 * text. No attribute equations are defined, so the node's behaviour lies entirely in perform.
 * Prodleton.reify accepts only a request for IO ByteArray and reifies the one child as a String,
 * and Factory builds the node directly from a path.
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

/** Production silver:core:readBinaryFile. The bytes of a file; a file that cannot be read is an error naming it. */
public final class PreadBinaryFile extends NIO {
	public static final int i_file = 0;
	public static final String[] childNames = {"file"};
	/**
	 * Records the child's declared type as "String", the same type reify uses when reifying the
	 * path.
	 */
	public static final String[] childTypes = {"String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PreadBinaryFile> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Holds the path, unevaluated or already demanded.
	 */
	private Object child_file;

	public PreadBinaryFile(final boolean isUnique, final Object c_file) {
		super(isUnique); this.child_file = c_file;
	}
	/**
	 * Demands the path and stores it back, so repeated calls and getChildLazy return the evaluated
	 * StringCatter.
	 */
	public final StringCatter getChild_file() { final StringCatter result = Util.demand(child_file); child_file = result; return result; }

	@Override public String getName() { return "silver:core:readBinaryFile"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 gives the demanded path; any other index gives null rather than an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_file(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_file; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override protected Object perform() {
		// Reads child_file directly rather than through getChild_file, so the demanded path is not
		// written back. Files.readAllBytes loads the whole file into one array; a file too large
		// for an array fails with OutOfMemoryError, not IOException. A malformed path makes
		// Paths.get throw InvalidPathException, which is not an IOException either, so neither is
		// wrapped by the catch below. The catch calls Init.str again to put the path into the
		// message.
		try { return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(Init.str(child_file))); }
		catch (final java.io.IOException e) { throw new SilverError("Error while reading file " + Init.str(child_file) + ": " + e); }
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PreadBinaryFile> {
		@Override
		public PreadBinaryFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type must be IO ByteArray; there are no type variables, so unification
			// only checks resultType and binds nothing here.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readBinaryFile AST.");
			// Exactly one child is accepted, and annotations of any kind are rejected next.
			if (childASTs.length != 1) throw new SilverError("Production silver:core:readBinaryFile expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:readBinaryFile expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_file;
			// The path AST is reified against String; a failure names child file at position 0 of
			// 1.
			try { c_file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:readBinaryFile", "file", 1, 0, ex); }
			return new PreadBinaryFile(false, c_file);
		}
		/**
		 * Uses children[0] as the path without checking that it is a string; annos are ignored.
		 */
		@Override public PreadBinaryFile constructDirect(final Object[] children, final Object[] annos) { return new PreadBinaryFile(false, children[0]); }
		@Override public String getName() { return "silver:core:readBinaryFile"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PreadBinaryFile> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PreadBinaryFile(false, children[0]); }
		/**
		 * Builds the type String -> IO ByteArray by applying the one-argument function constructor
		 * to String and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"))); }
		@Override public String toString() { return "silver:core:readBinaryFile"; }
	}
}
