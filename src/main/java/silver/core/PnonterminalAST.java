/*
 * Represents one production node of a reflected tree: its production name as a string, the list of
 * child ASTs and the list of named annotation ASTs. Instances come from the constructors, the
 * factory, constructDirect or the prodleton's reify. reify checks that the requested type is AST
 * and then reifies the three children in order. Children are stored lazily and forced by typed
 * getters that write the forced value back. The node also carries local-attribute tables sized
 * from Init, which the local accessors index directly.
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

/** Production silver:core:nonterminalAST. */
public final class PnonterminalAST extends NAST {
	/**
	 * Positions shared by childNames, childTypes, childInheritedAttributes and the getChild
	 * switches.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	public static final String[] childNames = {"prodName", "children", "annotations"};
	public static final String[] childTypes = {"String", "silver:core:ASTs", "silver:core:NamedASTs"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Slot 0 is left null because prodName is a string and not decorable; slots 1 and 2 match
	 * isChildDecorable and are sized by each child's nonterminal inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NASTs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedASTs.num_inh_attrs];
	}
	/**
	 * The local tables below all have this length, so getNameOfLocalAttr, getLocal and the other
	 * local accessors accept 0 up to num_local_attrs - 1 and throw outside that range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nonterminalAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Starts all false, and localInheritedAttributes starts all null; this file sets no entry of
	 * either.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PnonterminalAST> prodleton = new Prodleton();
	public static final NodeFactory<NAST> factory = new Factory();

	/**
	 * Each holds the constructor argument until its getter forces it and stores the result in its
	 * place.
	 */
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	public PnonterminalAST(final boolean isUnique, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(isUnique);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}
	public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) { this(false, c_prodName, c_children, c_annotations); }
	public final StringCatter getChild_prodName() {
		final StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	public final NASTs getChild_children() {
		// The cast requires the forced child to be an ASTs node; after the first call,
		// getChildLazy(1) returns that node instead of the original argument.
		final NASTs result = (NASTs) Util.demand(child_children);
		child_children = result;
		return result;
	}
	public final NNamedASTs getChild_annotations() {
		final NNamedASTs result = (NNamedASTs) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	@Override public String getName() { return "silver:core:nonterminalAST"; }
	@Override public int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prodName(); case 1: return getChild_children(); case 2: return getChild_annotations(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prodName; case 1: return child_children; case 2: return child_annotations; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the two list children can be decorated; index 0 is the string name.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 1 || i == 2; }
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

	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalAST> {
		@Override
		public PnonterminalAST reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// Checked first, so a request for NamedASTs or ASTs fails here regardless of the
			// children.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nonterminalAST AST.");
			// Reflected nonterminalAST nodes carry exactly three children; for instance, two give
			// "expected 3 child(ren), but got 2."
			if (childASTs.length != 3) throw new SilverError("Production silver:core:nonterminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:nonterminalAST expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_prodName;
			// Children are reified left to right against String, ASTs and NamedASTs; if the second
			// fails, the exception names child children at index 1 of 3, and the third is never
			// tried.
			try { c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:nonterminalAST", "prodName", 3, 0, e); }
			final Object c_children;
			try { c_children = Reflection.reify(rules, new BaseTypeRep("silver:core:ASTs"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:nonterminalAST", "children", 3, 1, e); }
			final Object c_annotations;
			try { c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedASTs"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:nonterminalAST", "annotations", 3, 2, e); }
			return new PnonterminalAST(false, c_prodName, c_children, c_annotations);
		}
		/**
		 * Takes children in the order prodName, children, annotations; annos is not read.
		 */
		@Override public PnonterminalAST constructDirect(final Object[] children, final Object[] annos) { return new PnonterminalAST(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:core:nonterminalAST"; }
		@Override public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PnonterminalAST> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NAST> {
		@Override public NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnonterminalAST(false, children[0], children[1], children[2]); }
		/**
		 * Curried type String -> ASTs -> NamedASTs -> AST: a three-argument function type applied
		 * to each parameter type in turn, then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:NamedASTs")), new BaseTypeRep("silver:core:AST")); }
		@Override public String toString() { return "silver:core:nonterminalAST"; }
	}
}
