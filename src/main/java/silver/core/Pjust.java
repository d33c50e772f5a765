/*
 * Builds the present case of Maybe, holding one value of any type as its only child. The child
 * stays unevaluated until a getter or the fromJust attribute demands it, and isJust is constantly
 * true. Prodleton checks an AST against Maybe a and reifies the child at that same a. Factory
 * constructs the node directly and reports the type a -> Maybe a.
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

/** Production silver:core:just. */
public final class Pjust extends NMaybe {
	public static final int i__G_0 = 0;
	public static final String[] childNames = {"_G_0"};
	/**
	 * null because the child's type is the variable a rather than a fixed named type.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The only child is not decorable, so its entry stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Pjust> prodleton = new Prodleton();
	public static final NodeFactory<NMaybe> factory = new Factory();

	private Object child__G_0;

	public Pjust(final boolean isUnique, final Object c__G_0) {
		super(isUnique);
		this.child__G_0 = c__G_0;
	}
	/**
	 * Shorthand that passes false for isUnique.
	 */
	public Pjust(final Object c__G_0) { this(false, c__G_0); }
	/**
	 * Demands the child and caches the result in the field; the cast to Object accepts any value.
	 */
	public final Object getChild__G_0() {
		final Object result = (Object) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}

	@Override public String getName() { return "silver:core:just"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Creates a fresh type variable on each call, so two results never share the same a.
	 */
	public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a); }

	static void initProductionAttributeDefinitions() {
		// Slots are keyed by attribute index from Init. isJust answers true without touching the
		// child, and fromJust returns child 0 through context.childAsIs.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = context -> Boolean.TRUE;
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = context -> context.childAsIs(i__G_0);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pjust> {
		@Override
		public Pjust reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The same variable a appears in givenType and in the child's reify below. Whatever
			// unification with resultType ties it to becomes the type the child AST is reified at,
			// so for Maybe Integer the child is reified as Integer.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:just AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:just expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:just expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c__G_0;
			// A reify failure is rewrapped with the production name, the child name, the count 1
			// and the index 0.
			try { c__G_0 = Reflection.reify(rules, a, childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:just", "_G_0", 1, 0, e); }
			return new Pjust(false, c__G_0);
		}
		@Override public Pjust constructDirect(final Object[] children, final Object[] annos) { return new Pjust(false, children[0]); }
		@Override public String getName() { return "silver:core:just"; }
		@Override public RTTIManager.Nonterminalton<NMaybe> getNonterminalton() { return NMaybe.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pjust> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NMaybe> {
		@Override public NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pjust(false, children[0]); }
		/**
		 * A function of one argument a returning Maybe a; one variable object is used on both
		 * sides, so the argument and the content type stay linked.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)); }
		@Override public String toString() { return "silver:core:just"; }
	}
}
