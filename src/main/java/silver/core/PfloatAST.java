/*
 * A node of the reflective AST type that wraps one Float. The value is stored lazily and is forced
 * and cached on first access. Prodleton rebuilds the node from an AST after checking that the
 * result type unifies with plain AST and that there is exactly one child and no annotations.
 * Factory builds the node directly from an argument array, and the factory's type is a
 * one-argument function from Float to AST.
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

/** Production silver:core:floatAST. */
public final class PfloatAST extends NAST {
	/**
	 * Position of the f child in the children arrays passed to constructDirect and the factory.
	 */
	public static final int i_f = 0;
	public static final String[] childNames = {"f"};
	/**
	 * The child's type name, returned through the Prodleton's getChildTypes.
	 */
	public static final String[] childTypes = {"Float"};
	/**
	 * Sized by the AST nonterminal's synthesized attribute count;
	 * initProductionAttributeDefinitions here adds no entries.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PfloatAST> prodleton = new Prodleton();
	public static final NodeFactory<NAST> factory = new Factory();

	/**
	 * Holds a thunk until getChild_f demands it, and the forced Float after that.
	 */
	private Object child_f;

	public PfloatAST(final boolean isUnique, final Object c_f) {
		super(isUnique);
		this.child_f = c_f;
	}
	/**
	 * Shorthand that passes false for isUnique.
	 */
	public PfloatAST(final Object c_f) { this(false, c_f); }
	public final Float getChild_f() {
		// Demands the value, casts it to Float and stores it back in the field, so a thunk that
		// yields 1.5f is evaluated once and then replaced by the boxed value.
		final Float result = (Float) Util.demand(child_f);
		child_f = result;
		return result;
	}

	@Override public String getName() { return "silver:core:floatAST"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_f(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_f; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * The only child is a Float, so no child is decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Always the plain AST type, with no type arguments.
	 */
	public TypeRep getType() { return new BaseTypeRep("silver:core:AST"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PfloatAST> {
		@Override
		public PfloatAST reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// resultType must unify with the plain AST type, or reify fails before looking at any
			// child.
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:floatAST AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:floatAST expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:floatAST expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_f;
			// The child AST is reified at type Float. A failure is rewrapped with the production
			// name, child name, child count and child index, so the error points at the child that
			// failed.
			try { c_f = Reflection.reify(rules, new BaseTypeRep("Float"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:floatAST", "f", 1, 0, e); }
			return new PfloatAST(false, c_f);
		}
		/**
		 * Skips every check that reify makes; children[0] must already be the Float or a thunk for
		 * it.
		 */
		@Override public PfloatAST constructDirect(final Object[] children, final Object[] annos) { return new PfloatAST(false, children[0]); }
		@Override public String getName() { return "silver:core:floatAST"; }
		@Override public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PfloatAST> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NAST> {
		@Override public NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PfloatAST(false, children[0]); }
		/**
		 * The function type has one Float parameter and the result type AST.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("silver:core:AST")); }
		@Override public String toString() { return "silver:core:floatAST"; }
	}
}
