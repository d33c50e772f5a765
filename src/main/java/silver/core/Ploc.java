/*
 * Holds a source location: a file name plus start and end line, column and character index. All
 * seven children are stored unevaluated and none is decorable; each getter casts the demanded
 * value to StringCatter or Integer and caches it. The synthesized Location attributes each return
 * the matching child unchanged, and toString joins the file name, line and column. Prodleton
 * checks an AST against Location and reifies the seven children in order at their fixed types.
 * Factory builds the node directly and reports a seven-argument function type ending in Location.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

/** Production silver:core:loc. */
public final class Ploc extends NLocation {
	/**
	 * Child positions 0 through 6. These must match the order of childNames, childTypes, the
	 * constructor arguments, the getChild switches and the reify steps.
	 */
	public static final int i_filename = 0;
	public static final int i_line = 1;
	public static final int i_column = 2;
	public static final int i_endLine = 3;
	public static final int i_endColumn = 4;
	public static final int i_index = 5;
	public static final int i_endIndex = 6;
	public static final String[] childNames = {"filename", "line", "column", "endLine", "endColumn", "index", "endIndex"};
	/**
	 * Only the first child is a String; the other six are Integers.
	 */
	public static final String[] childTypes = {"String", "Integer", "Integer", "Integer", "Integer", "Integer", "Integer"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One entry per child, all left null because no child is decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final RTTIManager.Prodleton<Ploc> prodleton = new Prodleton();
	public static final NodeFactory<NLocation> factory = new Factory();

	private Object child_filename;
	private Object child_line;
	private Object child_column;
	private Object child_endLine;
	private Object child_endColumn;
	private Object child_index;
	private Object child_endIndex;

	/**
	 * The arguments may be unevaluated and nothing is demanded here, so a bad value surfaces only
	 * when its getter runs.
	 */
	public Ploc(final boolean isUnique, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		super(isUnique);
		this.child_filename = c_filename;
		this.child_line = c_line;
		this.child_column = c_column;
		this.child_endLine = c_endLine;
		this.child_endColumn = c_endColumn;
		this.child_index = c_index;
		this.child_endIndex = c_endIndex;
	}
	/**
	 * Shorthand that passes false for isUnique.
	 */
	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) { this(false, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex); }
	/**
	 * Casts the demanded value to StringCatter and writes it back, so later calls return the
	 * cached value.
	 */
	public final StringCatter getChild_filename() {
		final StringCatter result = (StringCatter) Util.demand(child_filename);
		child_filename = result;
		return result;
	}
	/**
	 * Same pattern with an Integer cast; a value of another type fails here with
	 * ClassCastException.
	 */
	public final Integer getChild_line() {
		final Integer result = (Integer) Util.demand(child_line);
		child_line = result;
		return result;
	}
	public final Integer getChild_column() {
		final Integer result = (Integer) Util.demand(child_column);
		child_column = result;
		return result;
	}
	public final Integer getChild_endLine() {
		final Integer result = (Integer) Util.demand(child_endLine);
		child_endLine = result;
		return result;
	}
	public final Integer getChild_endColumn() {
		final Integer result = (Integer) Util.demand(child_endColumn);
		child_endColumn = result;
		return result;
	}
	public final Integer getChild_index() {
		final Integer result = (Integer) Util.demand(child_index);
		child_index = result;
		return result;
	}
	public final Integer getChild_endIndex() {
		final Integer result = (Integer) Util.demand(child_endIndex);
		child_endIndex = result;
		return result;
	}

	@Override public String getName() { return "silver:core:loc"; }
	@Override public int getNumberOfChildren() { return 7; }
	/**
	 * Forces the requested child through its getter; indexes outside 0..6 give null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_filename(); case 1: return getChild_line(); case 2: return getChild_column(); case 3: return getChild_endLine(); case 4: return getChild_endColumn(); case 5: return getChild_index(); case 6: return getChild_endIndex(); default: return null; } }
	/**
	 * Returns the raw field, which may still be unevaluated, or the cached value once its getter
	 * has run.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_filename; case 1: return child_line; case 2: return child_column; case 3: return child_endLine; case 4: return child_endColumn; case 5: return child_index; case 6: return child_endIndex; default: return null; } }
	/**
	 * Unlike getChild, an index outside 0..6 throws ArrayIndexOutOfBoundsException here.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:core:Location"); }
	@Override public String toString() { return getChild_filename() + ":" + getChild_line() + ":" + getChild_column(); }

	static void initProductionAttributeDefinitions() {
		// Each Location attribute slot, numbered by Init, returns its child through
		// context.childAsIs, so the seven attributes mirror the seven children one to one.
		synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = context -> context.childAsIs(i_filename);
		synthesizedAttributes[Init.silver_core_line__ON__silver_core_Location] = context -> context.childAsIs(i_line);
		synthesizedAttributes[Init.silver_core_column__ON__silver_core_Location] = context -> context.childAsIs(i_column);
		synthesizedAttributes[Init.silver_core_endLine__ON__silver_core_Location] = context -> context.childAsIs(i_endLine);
		synthesizedAttributes[Init.silver_core_endColumn__ON__silver_core_Location] = context -> context.childAsIs(i_endColumn);
		synthesizedAttributes[Init.silver_core_index__ON__silver_core_Location] = context -> context.childAsIs(i_index);
		synthesizedAttributes[Init.silver_core_endIndex__ON__silver_core_Location] = context -> context.childAsIs(i_endIndex);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Ploc> {
		@Override
		public Ploc reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:Location");
			// SilverError is thrown before any child is reified if the result type does not unify
			// with Location, if there are not exactly 7 child ASTs, or if there is any annotation.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:loc AST.");
			if (childASTs.length != 7) throw new SilverError("Production silver:core:loc expected 7 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:loc expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_filename;
			// Children are reified in order 0 to 6, so the first failing child is reported and the
			// rest are not attempted. Each failure names the child, the count 7 and its index.
			try { c_filename = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "filename", 7, 0, e); }
			final Object c_line;
			// Children 1 to 6 are all reified at Integer.
			try { c_line = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "line", 7, 1, e); }
			final Object c_column;
			try { c_column = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "column", 7, 2, e); }
			final Object c_endLine;
			try { c_endLine = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "endLine", 7, 3, e); }
			final Object c_endColumn;
			try { c_endColumn = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[4]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "endColumn", 7, 4, e); }
			final Object c_index;
			try { c_index = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[5]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "index", 7, 5, e); }
			final Object c_endIndex;
			try { c_endIndex = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[6]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:loc", "endIndex", 7, 6, e); }
			return new Ploc(false, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
		}
		/**
		 * Passes children[0] to children[6] unchecked; an array shorter than seven throws
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override public Ploc constructDirect(final Object[] children, final Object[] annos) { return new Ploc(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		@Override public String getName() { return "silver:core:loc"; }
		@Override public RTTIManager.Nonterminalton<NLocation> getNonterminalton() { return NLocation.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 7; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Ploc> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NLocation> {
		@Override public NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Ploc(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		/**
		 * Applies the seven-argument function constructor to each child type in child order
		 * (String, then six Integers), and one final application adds the result type Location.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location")); }
		@Override public String toString() { return "silver:core:loc"; }
	}
}
