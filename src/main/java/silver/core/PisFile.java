/*
 * An IO action holding one String child, the path. Its perform asks java.io.File whether that path
 * is a plain file and returns the Boolean, giving false for directories and missing paths.
 * Instances come from the factory, constructDirect or the prodleton's reify. reify checks that the
 * requested type unifies with IO Boolean, that there is exactly one child and that there are no
 * annotations, then reifies the child AST as a String. No attribute equations are defined here.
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

/** Production silver:core:isFile. Whether the path names an existing plain file. */
public final class PisFile extends NIO {
	/**
	 * This is the index of the path child in the child arrays and in getChild.
	 */
	public static final int i_path = 0;
	public static final String[] childNames = {"path"};
	public static final String[] childTypes = {"String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one entry for the single child. It is not assigned here, since the path child is not
	 * decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PisFile> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Holds the path, possibly unevaluated, until getChild_path stores the demanded value back
	 * into it.
	 */
	private Object child_path;

	public PisFile(final boolean isUnique, final Object c_path) {
		super(isUnique); this.child_path = c_path;
	}
	/**
	 * After the first call the field holds the evaluated string, which getChildLazy then returns.
	 */
	public final StringCatter getChild_path() { final StringCatter result = Util.demand(child_path); child_path = result; return result; }

	@Override public String getName() { return "silver:core:isFile"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_path(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_path; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * With a String child, every index reports false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override protected Object perform() {
		// Uses child_path through Init.str without writing it back. java.io.File resolves a
		// relative path against the JVM's working directory.
		return new java.io.File(Init.str(child_path)).isFile();
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PisFile> {
		@Override
		public PisFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Since the result type is fixed at IO Boolean, any other requested type fails to
			// unify and throws.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isFile AST.");
			// Checks follow in order: type, then child count, then annotations, and the first
			// mismatch throws.
			if (childASTs.length != 1) throw new SilverError("Production silver:core:isFile expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:isFile expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_path;
			// A failure while reifying the path is rewrapped with this production's name and the
			// child name path.
			try { c_path = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:isFile", "path", 1, 0, ex); }
			return new PisFile(false, c_path);
		}
		/**
		 * No checks happen here, and children[0] becomes the path as given.
		 */
		@Override public PisFile constructDirect(final Object[] children, final Object[] annos) { return new PisFile(false, children[0]); }
		@Override public String getName() { return "silver:core:isFile"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PisFile> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PisFile(false, children[0]); }
		/**
		 * The type is a one-argument function from String to IO Boolean.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"))); }
		@Override public String toString() { return "silver:core:isFile"; }
	}
}
