/*
 * Describes an IO action that, when performed, deletes each path in a list of strings, in list
 * order, and yields unit. The single child is that path list. Reflection rebuilds the node through
 * the Prodleton after checking for an IO Unit result and reifying the child as a list of String.
 * The Factory builds the node from an argument array.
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

/** Production silver:core:deleteFiles. Deletes the files named; those that do not exist are skipped. */
public final class PdeleteFiles extends NIO {
	public static final int i_files = 0;
	public static final String[] childNames = {"files"};
	/**
	 * The list child has no type name here; its list-of-String type is spelled out only in reify
	 * and Factory.getType, so getChildTypes reports null for it.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Row 0 is left unallocated, so getChildInheritedAttributes(0) is null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PdeleteFiles> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	private Object child_files;

	public PdeleteFiles(final boolean isUnique, final Object c_files) {
		super(isUnique); this.child_files = c_files;
	}
	/**
	 * Writes the demanded list back into child_files, so perform and later getChild calls reuse
	 * it.
	 */
	public final ConsCell getChild_files() { final ConsCell result = Util.demand(child_files); child_files = result; return result; }

	@Override public String getName() { return "silver:core:deleteFiles"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_files(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_files; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override protected Object perform() {
		// Walks the cons cells until nil and turns each forced head into a path with toString.
		// File.delete returns false rather than throwing for a missing path, and an empty list
		// deletes nothing. For example, ["a.txt", "gone.txt"] removes a.txt and then moves past
		// gone.txt.
		for (ConsCell l = getChild_files(); !l.nil(); l = l.tail()) new java.io.File(l.head().toString()).delete();
		return Punit.singleton;
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFiles> {
		@Override
		public PdeleteFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			// A request whose type does not unify with IO Unit fails here, before the child count
			// or annotations are looked at.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFiles AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:deleteFiles expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:deleteFiles expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_files;
			// The expected child type is the list constructor applied to String, matching the
			// argument type in Factory.getType.
			try { c_files = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:deleteFiles", "files", 1, 0, ex); }
			return new PdeleteFiles(false, c_files);
		}
		@Override public PdeleteFiles constructDirect(final Object[] children, final Object[] annos) { return new PdeleteFiles(false, children[0]); }
		@Override public String getName() { return "silver:core:deleteFiles"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PdeleteFiles> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		/**
		 * Passes isUnique as false; originCtx and annotations are not used.
		 */
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdeleteFiles(false, children[0]); }
		/**
		 * A curried one-argument function type from a list of String to IO Unit.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override public String toString() { return "silver:core:deleteFiles"; }
	}
}
