/*
 * An IO action that creates the directory named by its one String child, together with any missing
 * parent directories. It yields a Boolean telling whether the path is a directory afterward.
 * perform does the filesystem work. The other members expose the child to the runtime and rebuild
 * the node either from a reflected AST or from positional children, with isUnique false. No
 * attribute equations are set, since initProductionAttributeDefinitions is empty.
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

/** Production silver:core:mkdir. Creates the directory and its missing parents; whether it exists after. */
public final class Pmkdir extends NIO {
	/**
	 * This is the index of dir in the child arrays.
	 */
	public static final int i_dir = 0;
	public static final String[] childNames = {"dir"};
	/**
	 * The declared child type is String, and the Prodleton reports it through getChildTypes.
	 */
	public static final String[] childTypes = {"String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is a single row for dir. It stays null because dir is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Pmkdir> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * The field holds the path as passed until getChild_dir stores the demanded StringCatter.
	 */
	private Object child_dir;

	public Pmkdir(final boolean isUnique, final Object c_dir) {
		super(isUnique); this.child_dir = c_dir;
	}
	/**
	 * Demands the child once and caches it back into the field.
	 */
	public final StringCatter getChild_dir() { final StringCatter result = Util.demand(child_dir); child_dir = result; return result; }

	@Override public String getName() { return "silver:core:mkdir"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_dir(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_dir; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override protected Object perform() {
		// The path is read through Init.str rather than getChild_dir, so this method does not
		// rewrite the field.
		final java.io.File d = new java.io.File(Init.str(child_dir));
		// mkdirs returns false if the directory already exists, so isDirectory turns that case
		// into true: an existing directory gives false || true = true. A regular file at the path,
		// or a failed create, gives false.
		return d.mkdirs() || d.isDirectory();
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pmkdir> {
		@Override
		public Pmkdir reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type must unify with IO<Boolean>. With no type variables, any other
			// instantiation is rejected.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mkdir AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:mkdir expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:mkdir expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_dir;
			// dir is reified as a String. On failure, the error is rethrown naming this production
			// and the child dir.
			try { c_dir = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:mkdir", "dir", 1, 0, ex); }
			return new Pmkdir(false, c_dir);
		}
		@Override public Pmkdir constructDirect(final Object[] children, final Object[] annos) { return new Pmkdir(false, children[0]); }
		@Override public String getName() { return "silver:core:mkdir"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pmkdir> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pmkdir(false, children[0]); }
		/**
		 * The type is String -> IO<Boolean>.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"))); }
		@Override public String toString() { return "silver:core:mkdir"; }
	}
}
