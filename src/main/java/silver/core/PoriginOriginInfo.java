/*
 * Defines a four-child OriginInfo node holding an origin, a Boolean flag, an OriginNote list and
 * an OriginInfoType. Children are kept possibly unevaluated until their typed getter demands them
 * and stores the result back. Prodleton rebuilds a node from a reflected AST after checking type,
 * arity and annotations. Factory builds one from a positional array. Both use the order fixed by
 * the i_ constants.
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

/** Production silver:core:originOriginInfo. */
public final class PoriginOriginInfo extends NOriginInfo {
	/**
	 * newlyConstructed sits at index 1, before originNotes. This is not the order used by the
	 * six-child originAndRedexOriginInfo, so arrays built for one production cannot be reused for
	 * the other.
	 */
	public static final int i_origin = 0;
	public static final int i_newlyConstructed = 1;
	public static final int i_originNotes = 2;
	public static final int i_typ = 3;
	/**
	 * Index-aligned with the i_ constants. getNameOfChild indexes it directly, so an index outside
	 * 0..3 throws.
	 */
	public static final String[] childNames = {"origin", "newlyConstructed", "originNotes", "typ"};
	/**
	 * Null marks the type-variable origin and the list-typed originNotes. Only newlyConstructed
	 * and typ carry a named type.
	 */
	public static final String[] childTypes = {null, "Boolean", null, "silver:core:OriginInfoType"};
	/**
	 * Shared by every instance and sized by the nonterminal's num_syn_attrs. This class's
	 * initProductionAttributeDefinitions puts nothing into it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child (4), each returned as it is by getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final RTTIManager.Prodleton<PoriginOriginInfo> prodleton = new Prodleton();
	public static final NodeFactory<NOriginInfo> factory = new Factory();

	/**
	 * Each field holds the argument as passed until its getter overwrites it with the demanded
	 * value.
	 */
	private Object child_origin;
	private Object child_newlyConstructed;
	private Object child_originNotes;
	private Object child_typ;

	/**
	 * isUnique goes to the superclass. The four-argument constructor, reify, constructDirect and
	 * Factory all pass false.
	 */
	public PoriginOriginInfo(final boolean isUnique, final Object c_origin, final Object c_newlyConstructed, final Object c_originNotes, final Object c_typ) {
		super(isUnique);
		this.child_origin = c_origin;
		this.child_newlyConstructed = c_newlyConstructed;
		this.child_originNotes = c_originNotes;
		this.child_typ = c_typ;
	}
	public PoriginOriginInfo(final Object c_origin, final Object c_newlyConstructed, final Object c_originNotes, final Object c_typ) { this(false, c_origin, c_newlyConstructed, c_originNotes, c_typ); }
	/**
	 * Writes the demanded result back, so getChildLazy afterwards returns the evaluated value.
	 */
	public final Object getChild_origin() {
		final Object result = (Object) Util.demand(child_origin);
		child_origin = result;
		return result;
	}
	/**
	 * A demanded value that is not a Boolean fails this cast with ClassCastException.
	 */
	public final Boolean getChild_newlyConstructed() {
		final Boolean result = (Boolean) Util.demand(child_newlyConstructed);
		child_newlyConstructed = result;
		return result;
	}
	public final ConsCell getChild_originNotes() {
		final ConsCell result = (ConsCell) Util.demand(child_originNotes);
		child_originNotes = result;
		return result;
	}
	public final Object getChild_typ() {
		final Object result = (Object) Util.demand(child_typ);
		child_typ = result;
		return result;
	}

	@Override public String getName() { return "silver:core:originOriginInfo"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Indices outside 0..3 return null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_origin(); case 1: return getChild_newlyConstructed(); case 2: return getChild_originNotes(); case 3: return getChild_typ(); default: return null; } }
	/**
	 * Returns the field without demanding it, unlike getChild.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_origin; case 1: return child_newlyConstructed; case 2: return child_originNotes; case 3: return child_typ; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new BaseTypeRep("silver:core:OriginInfo"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PoriginOriginInfo> {
		@Override
		public PoriginOriginInfo reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// givenType is the fixed OriginInfo type. a is used only for origin, so origin may be
			// reified at any type.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
			// Checks come before any child is reified. A mismatched type, a child count other than
			// 4, or any annotation raises SilverError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:originOriginInfo AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:core:originOriginInfo expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:originOriginInfo expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_origin;
			// Children are reified in index order. A failure becomes ChildReifyTraceException with
			// the child name, the total of 4 and its index, for example "typ", 4, 3.
			try { c_origin = Reflection.reify(rules, a, childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:originOriginInfo", "origin", 4, 0, e); }
			final Object c_newlyConstructed;
			try { c_newlyConstructed = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:originOriginInfo", "newlyConstructed", 4, 1, e); }
			final Object c_originNotes;
			// originNotes is reified as a list of OriginNote, matching the third parameter in
			// Factory.getType.
			try { c_originNotes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:originOriginInfo", "originNotes", 4, 2, e); }
			final Object c_typ;
			try { c_typ = Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:originOriginInfo", "typ", 4, 3, e); }
			return new PoriginOriginInfo(false, c_origin, c_newlyConstructed, c_originNotes, c_typ);
		}
		/**
		 * No length check: children needs at least four entries in i_ order. annos is ignored.
		 */
		@Override public PoriginOriginInfo constructDirect(final Object[] children, final Object[] annos) { return new PoriginOriginInfo(false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:core:originOriginInfo"; }
		@Override public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() { return NOriginInfo.nonterminalton; }
		/**
		 * Prints the full curried function type from Factory rather than the plain OriginInfo.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PoriginOriginInfo> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NOriginInfo> {
		/**
		 * Same mapping as constructDirect. originCtx and annotations are not read.
		 */
		@Override public NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PoriginOriginInfo(false, children[0], children[1], children[2], children[3]); }
		/**
		 * Builds a -> Boolean -> [OriginNote] -> OriginInfoType -> OriginInfo by applying
		 * FunctionTypeRep(4) to each parameter type in child order and then to the result.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), a), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote"))), new BaseTypeRep("silver:core:OriginInfoType")), new BaseTypeRep("silver:core:OriginInfo")); }
		@Override public String toString() { return "silver:core:originOriginInfo"; }
	}
}
