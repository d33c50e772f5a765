/*
 * Represents one name/value pair of a reflected tree: a node holding a string child n and an AST
 * child v. It is built directly through the constructors, the factory or constructDirect, or
 * rebuilt from reflected ASTs by the prodleton's reify. Children are kept as lazy objects and
 * forced by the typed getters, which store the forced value back in the field. Only v is
 * decorable, so only its slot in childInheritedAttributes gets an array.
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

/** Production silver:core:namedAST. */
public final class PnamedAST extends NNamedAST {
	/**
	 * Indexes into childNames, childTypes and the getChild switches; n is 0 and v is 1.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;
	public static final String[] childNames = {"n", "v"};
	public static final String[] childTypes = {"String", "silver:core:AST"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; slot 0 stays null because the string child n is not decorable, and
	 * getChildInheritedAttributes(0) returns that null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NAST.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PnamedAST> prodleton = new Prodleton();
	public static final NodeFactory<NNamedAST> factory = new Factory();

	/**
	 * Each holds the argument given to the constructor until its getter runs, and the forced value
	 * afterwards.
	 */
	private Object child_n;
	private Object child_v;

	public PnamedAST(final boolean isUnique, final Object c_n, final Object c_v) {
		super(isUnique);
		this.child_n = c_n;
		this.child_v = c_v;
	}
	public PnamedAST(final Object c_n, final Object c_v) { this(false, c_n, c_v); }
	public final StringCatter getChild_n() {
		// Because the forced value is written back, getChildLazy(0) returns whatever was passed in
		// before the first getChild_n call and the StringCatter after it; a forced child of
		// another type fails this cast with ClassCastException.
		final StringCatter result = (StringCatter) Util.demand(child_n);
		child_n = result;
		return result;
	}
	public final NAST getChild_v() {
		final NAST result = (NAST) Util.demand(child_v);
		child_v = result;
		return result;
	}

	@Override public String getName() { return "silver:core:namedAST"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indexes other than 0 and 1 give null here, while getNameOfChild and
	 * getChildInheritedAttributes index arrays of length 2 and throw
	 * ArrayIndexOutOfBoundsException for them.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_n(); case 1: return getChild_v(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_n; case 1: return child_v; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return i == 1; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:core:NamedAST"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnamedAST> {
		@Override
		public PnamedAST reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:NamedAST");
			// The type check comes first, so asking for, say, a String from a namedAST fails here
			// before the child count is looked at.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:namedAST AST.");
			// For example, three child ASTs give "expected 2 child(ren), but got 3."
			if (childASTs.length != 2) throw new SilverError("Production silver:core:namedAST expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:namedAST expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_n;
			// Each child is reified against its declared type in order, n before v; a failure is
			// rewrapped with the child's name, the child count 2 and its index, so the trace shows
			// which child could not be built.
			try { c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:namedAST", "n", 2, 0, e); }
			final Object c_v;
			try { c_v = Reflection.reify(rules, new BaseTypeRep("silver:core:AST"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:namedAST", "v", 2, 1, e); }
			return new PnamedAST(false, c_n, c_v);
		}
		@Override public PnamedAST constructDirect(final Object[] children, final Object[] annos) { return new PnamedAST(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:namedAST"; }
		@Override public RTTIManager.Nonterminalton<NNamedAST> getNonterminalton() { return NNamedAST.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PnamedAST> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NNamedAST> {
		@Override public NNamedAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnamedAST(false, children[0], children[1]); }
		/**
		 * Curried type String -> AST -> NamedAST: a two-argument function type with no named
		 * parameters is applied to each argument type and then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:NamedAST")); }
		@Override public String toString() { return "silver:core:namedAST"; }
	}
}
