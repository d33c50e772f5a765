/*
 * A tree node with three children (a terminal name, a lexeme and a location) that runtime
 * reflection can inspect and rebuild. Children are held as objects that may be unevaluated, and
 * each typed getter demands one and stores the result back. Child-indexed queries answer from
 * static tables shared by every instance, in which only the location child is decorable and has an
 * inherited-attribute slot. Prodleton rebuilds a node from child ASTs after checking its type,
 * child count and annotations, while Factory builds one straight from an argument array.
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

/** Production silver:core:terminalAST. */
public final class PterminalAST extends NAST {
	/**
	 * These indexes match the positions used by childNames, childTypes, the getChild switches and
	 * the children arrays given to Factory and constructDirect.
	 */
	public static final int i_terminalName = 0;
	public static final int i_lexeme = 1;
	public static final int i_location = 2;
	public static final String[] childNames = {"terminalName", "lexeme", "location"};
	public static final String[] childTypes = {"String", "String", "silver:core:Location"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One entry per child; the two String children keep null entries, so
	 * getChildInheritedAttributes returns null for indexes 0 and 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Sized by the inherited attributes of Location, since location is the only child that can
		// be decorated.
		childInheritedAttributes[2] = new Lazy[NLocation.num_inh_attrs];
	}
	/**
	 * All five local attribute tables have this length; the class fills none of their entries
	 * itself.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_terminalAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PterminalAST> prodleton = new Prodleton();
	public static final NodeFactory<NAST> factory = new Factory();

	/**
	 * Each child field may first hold an unevaluated value, which its getter overwrites with the
	 * demanded result.
	 */
	private Object child_terminalName;
	private Object child_lexeme;
	private Object child_location;

	public PterminalAST(final boolean isUnique, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		super(isUnique);
		this.child_terminalName = c_terminalName;
		this.child_lexeme = c_lexeme;
		this.child_location = c_location;
	}
	/**
	 * Same as the main constructor with isUnique set to false.
	 */
	public PterminalAST(final Object c_terminalName, final Object c_lexeme, final Object c_location) { this(false, c_terminalName, c_lexeme, c_location); }
	public final StringCatter getChild_terminalName() {
		// The cast throws ClassCastException if the demanded value is not a StringCatter.
		final StringCatter result = (StringCatter) Util.demand(child_terminalName);
		// Because the demanded value is stored back, later calls and getChildLazy see the
		// evaluated child.
		child_terminalName = result;
		return result;
	}
	public final StringCatter getChild_lexeme() {
		final StringCatter result = (StringCatter) Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}
	public final NLocation getChild_location() {
		final NLocation result = (NLocation) Util.demand(child_location);
		child_location = result;
		return result;
	}

	@Override public String getName() { return "silver:core:terminalAST"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * An index outside 0 to 2 gives null here, whereas getNameOfChild and the table getters index
	 * arrays and throw ArrayIndexOutOfBoundsException.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_terminalName(); case 1: return getChild_lexeme(); case 2: return getChild_location(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_terminalName; case 1: return child_lexeme; case 2: return child_location; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Index 2 is decorable, matching the only inherited-attribute slot filled in the static block.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 2; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:core:AST"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalAST> {
		@Override
		public PterminalAST reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// The type check runs before any child is reified, so a request for, say, String fails
			// at once with a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:terminalAST AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:core:terminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:terminalAST expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_terminalName;
			// A failure in a child is rethrown with the production name, the child name, the child
			// count 3 and that child's index, here 0.
			try { c_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:terminalAST", "terminalName", 3, 0, e); }
			final Object c_lexeme;
			try { c_lexeme = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:terminalAST", "lexeme", 3, 1, e); }
			final Object c_location;
			try { c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:terminalAST", "location", 3, 2, e); }
			return new PterminalAST(false, c_terminalName, c_lexeme, c_location);
		}
		/**
		 * There is no length check, so fewer than three children throws
		 * ArrayIndexOutOfBoundsException; annos is ignored.
		 */
		@Override public PterminalAST constructDirect(final Object[] children, final Object[] annos) { return new PterminalAST(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:core:terminalAST"; }
		@Override public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PterminalAST> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NAST> {
		@Override public NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PterminalAST(false, children[0], children[1], children[2]); }
		/**
		 * Curried type: a three-argument function applied in turn to String, String and Location,
		 * giving AST.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST")); }
		@Override public String toString() { return "silver:core:terminalAST"; }
	}
}
