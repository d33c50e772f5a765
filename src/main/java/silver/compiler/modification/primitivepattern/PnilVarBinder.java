/*
 * Represents the childless form of a VarBinders node, which holds only origin information and a
 * uniqueness flag. Instances come from three paths that all reach the single two-argument
 * constructor. The static factory's invoke builds an origin from the caller's context. The
 * Prodleton's reify and constructDirect build a node with no origin that is not unique. duplicate
 * and updateOriginInfo build copies that carry a new origin. The static tables are shared by every
 * instance and describe the production to the reflection and attribute machinery.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:nilVarBinder. */
public final class PnilVarBinder extends NVarBinders {
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Sized by the num_syn_attrs count inherited from NVarBinders and shared by all instances;
	 * getSynthesized indexes straight into it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows, since the production has no children whose inherited attributes could be defined.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	/**
	 * The one Prodleton instance, returned by getProdleton, used when the node is rebuilt from an
	 * AST.
	 */
	public static final RTTIManager.Prodleton<PnilVarBinder> prodleton = new Prodleton();
	public static final NodeFactory<NVarBinders> factory = new Factory();
	/**
	 * origin may be null, as the convenience constructor and constructDirect pass; both values go
	 * to the superclass unchanged.
	 */
	public PnilVarBinder(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PnilVarBinder(final boolean isUnique) { this(null, isUnique); }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:nilVarBinder"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no case labels, every index falls to default, so any i yields null; getChildLazy below
	 * behaves the same.
	 */
	@Override public Object getChild(final int i) { switch (i) { default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { default: return null; } }
	/**
	 * The test i >= 0 && i < 0 can never hold, so this always returns null and the empty
	 * childNames array is never indexed.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * With a non-null redex, the new origin records both this node and the redex, and notes is
	 * passed in two argument positions; without one, only this node and notes are recorded. The
	 * result is a fresh node and this node is left unchanged.
	 */
	@Override public NVarBinders duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnilVarBinder(oi, isUnique);
	}
	/**
	 * Keeps isUnique and swaps only the origin; there are no children to carry over.
	 */
	@Override public NVarBinders updateOriginInfo(final NOriginInfo oi) { return new PnilVarBinder(oi, isUnique); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"); }
	/**
	 * Empty body, so this production registers no attribute definitions.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PnilVarBinder> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PnilVarBinder> {
		/**
		 * Checks run in a fixed order: the requested type must unify with VarBinders, childASTs
		 * must be empty, and annotationNames must equal an empty array. The first mismatch throws
		 * a SilverError naming both sides, and later checks are skipped.
		 */
		@Override public PnilVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:VarBinders production silver:compiler:modification:primitivepattern:nilVarBinder AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:modification:primitivepattern:nilVarBinder expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			// Arrays.equals compares lengths and then elements, so any annotation name at all, or
			// a null array, fails the check against the empty expected array.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:nilVarBinder expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];
			// With c of length 0, both copyOfRange(c, 0, 0) calls yield empty arrays, which
			// constructDirect ignores.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 0), java.util.Arrays.copyOfRange(c, 0, 0));
		}
		/**
		 * Ignores both arrays and always builds a node with no origin and isUnique false.
		 */
		@Override public PnilVarBinder constructDirect(final Object[] children, final Object[] annos) { return new PnilVarBinder(null, false); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:nilVarBinder"; }
		@Override public RTTIManager.Nonterminalton<NVarBinders> getNonterminalton() { return NVarBinders.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:VarBinders ::= )"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NVarBinders> {
		/**
		 * The origin comes from makeNewConstructionOrigin(true). The children and annotations
		 * arrays go unread, and the node is never marked unique.
		 */
		@Override public NVarBinders invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnilVarBinder(originCtx.makeNewConstructionOrigin(true), false); }
		/**
		 * Applies a zero-parameter FunctionTypeRep directly to the VarBinders result type, which
		 * gives the type of a production that takes no arguments.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:nilVarBinder"; }
	}
}
