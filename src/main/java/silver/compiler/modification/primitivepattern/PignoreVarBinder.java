/*
 * Represents a VarBinder node whose only child is an Underscore_t token. Because that child is a
 * terminal, nothing is decorable and no inherited-attribute table is ever allocated for it. Nodes
 * are built by the constructors, by the Factory from an OriginContext, or by the Prodleton after
 * it checks a reflected AST.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:ignoreVarBinder. */
public final class PignoreVarBinder extends NVarBinder {
	/**
	 * The token is the only child, at index 0. Every index-based method treats any other index as
	 * out of range.
	 */
	public static final int i__G_0 = 0;
	public static final String[] childNames = {"_G_0"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Underscore_t"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single slot is never filled here, so getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PignoreVarBinder> prodleton = new Prodleton();
	public static final NodeFactory<NVarBinder> factory = new Factory();
	/**
	 * May hold an unevaluated value until getChild__G_0 forces it and stores the result back.
	 */
	private Object child__G_0;
	public PignoreVarBinder(final NOriginInfo origin, final boolean isUnique, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
	}
	public PignoreVarBinder(final boolean isUnique, final Object c__G_0) { this(null, isUnique, c__G_0); }
	public PignoreVarBinder(final Object c__G_0) { this(null, false, c__G_0); }
	public final Object getChild__G_0() { final Object r = (Object) Util.demand(child__G_0); child__G_0 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:ignoreVarBinder"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Only index 0 returns a value. Any other index gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	/**
	 * Always false: the only child is a token, so there is never a decoration site or an
	 * inherited-attribute table.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Index 0 returns the null slot, and any other index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The new node shares the token field as it stands and gets origin info naming this node, plus
	 * the redex when it is non-null.
	 */
	@Override public NVarBinder duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PignoreVarBinder(oi, isUnique, child__G_0);
	}
	@Override public NVarBinder updateOriginInfo(final NOriginInfo oi) { return new PignoreVarBinder(oi, isUnique, child__G_0); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PignoreVarBinder> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PignoreVarBinder> {
		/**
		 * Checks that the target type unifies with VarBinder, that there is exactly 1 child AST,
		 * and that there are no annotation names. Then it reifies the token against Underscore_t.
		 * Two child ASTs, for instance, fail with "expected 1 child(ren), but got 2.".
		 */
		@Override public PignoreVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:VarBinder production silver:compiler:modification:primitivepattern:ignoreVarBinder AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:primitivepattern:ignoreVarBinder expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:ignoreVarBinder expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Underscore_t"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:ignoreVarBinder", "_G_0", 1, 0, e); }
			// copyOfRange(c, 1, 1) yields an empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		@Override public PignoreVarBinder constructDirect(final Object[] children, final Object[] annos) { return new PignoreVarBinder(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:ignoreVarBinder"; }
		@Override public RTTIManager.Nonterminalton<NVarBinder> getNonterminalton() { return NVarBinder.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:VarBinder ::= silver:compiler:definition:core:Underscore_t)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NVarBinder> {
		/**
		 * Only children[0] is read. The origin comes from originCtx and isUnique is false.
		 */
		@Override public NVarBinder invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PignoreVarBinder(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * The function type has arity 1: Underscore_t -> VarBinder.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Underscore_t")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:ignoreVarBinder"; }
	}
}
