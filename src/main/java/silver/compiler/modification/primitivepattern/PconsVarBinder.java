/*
 * Represents the list-extending node of a VarBinders tree: a VarBinder, a Comma_t token and the
 * remaining VarBinders, stored as possibly unevaluated child values. Construction goes through the
 * constructors, the shared Factory, which takes its origin from an OriginContext, or the
 * Prodleton, which validates a reflected AST and reifies each child before calling
 * constructDirect. Per-child inherited-attribute tables and synthesized-attribute entries live in
 * static arrays shared across all instances. Only the two nonterminal children, v and vs, are
 * decorable.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:consVarBinder. */
public final class PconsVarBinder extends NVarBinders {
	/**
	 * Slot numbers: v is 0, the comma token is 1, and vs is 2. They must line up with childNames,
	 * childTypes and the switch statements below.
	 */
	public static final int i_v = 0;
	public static final int i__G_1 = 1;
	public static final int i_vs = 2;
	public static final String[] childNames = {"v", "_G_1", "vs"};
	public static final String[] childTypes = {"silver:compiler:modification:primitivepattern:VarBinder", "silver:compiler:definition:core:Comma_t", "silver:compiler:modification:primitivepattern:VarBinders"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Slots 0 and 2 get arrays sized by the inherited-attribute counts of VarBinder and
	 * VarBinders. Slot 1 is never allocated and stays null, because the comma is a terminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.modification.primitivepattern.NVarBinder.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NVarBinders.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PconsVarBinder> prodleton = new Prodleton();
	public static final NodeFactory<NVarBinders> factory = new Factory();
	/**
	 * Holds the argument as given until getChild_v demands it. After that it holds the forced
	 * VarBinder.
	 */
	private Object child_v;
	private Object child__G_1;
	private Object child_vs;
	public PconsVarBinder(final NOriginInfo origin, final boolean isUnique, final Object c_v, final Object c__G_1, final Object c_vs) {
		super(origin, isUnique);
		this.child_v = c_v;
		this.child__G_1 = c__G_1;
		this.child_vs = c_vs;
	}
	public PconsVarBinder(final boolean isUnique, final Object c_v, final Object c__G_1, final Object c_vs) { this(null, isUnique, c_v, c__G_1, c_vs); }
	public PconsVarBinder(final Object c_v, final Object c__G_1, final Object c_vs) { this(null, false, c_v, c__G_1, c_vs); }
	/**
	 * Forcing and caching happen together: the demanded value replaces the field, so repeated
	 * calls do not evaluate again. A value that is not a VarBinder fails the cast.
	 */
	public final silver.compiler.modification.primitivepattern.NVarBinder getChild_v() { final silver.compiler.modification.primitivepattern.NVarBinder r = (silver.compiler.modification.primitivepattern.NVarBinder) Util.demand(child_v); child_v = r; return r; }
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.modification.primitivepattern.NVarBinders getChild_vs() { final silver.compiler.modification.primitivepattern.NVarBinders r = (silver.compiler.modification.primitivepattern.NVarBinders) Util.demand(child_vs); child_vs = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:consVarBinder"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * An out-of-range index returns null. Indices 0..2 force the child.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_v(); case 1: return getChild__G_1(); case 2: return getChild_vs(); default: return null; } }
	/**
	 * Does not force anything, so the result may still be a thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_v; case 1: return child__G_1; case 2: return child_vs; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 3 ? childNames[i] : null; }
	/**
	 * False for index 1 and for anything outside 0..2.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * No range check is made. Index 1 gives null, and indices beyond 2 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds origin info that records this node, and the redex if it is non-null, then shares the
	 * unchanged child fields and isUnique with the new node.
	 */
	@Override public NVarBinders duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PconsVarBinder(oi, isUnique, child_v, child__G_1, child_vs);
	}
	/**
	 * Everything but the origin info is carried over.
	 */
	@Override public NVarBinders updateOriginInfo(final NOriginInfo oi) { return new PconsVarBinder(oi, isUnique, child_v, child__G_1, child_vs); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PconsVarBinder> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PconsVarBinder> {
		/**
		 * Validation runs before any child is touched: type unification with VarBinders, then
		 * exactly 3 child ASTs, then no annotation names. For example, a single annotation name
		 * makes the last check throw, naming both the expected and the found lists.
		 */
		@Override public PconsVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:VarBinders production silver:compiler:modification:primitivepattern:consVarBinder AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:modification:primitivepattern:consVarBinder expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:consVarBinder expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Each child failure is wrapped with its name and index, for example "v" at 0 of 3, so
			// errors point to the failing position.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "v", 3, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "_G_1", 3, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "vs", 3, 2, e); }
			// The second range, from 3 to 3, is empty, because VarBinders takes no annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 3), java.util.Arrays.copyOfRange(c, 3, 3));
		}
		@Override public PconsVarBinder constructDirect(final Object[] children, final Object[] annos) { return new PconsVarBinder(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:consVarBinder"; }
		@Override public RTTIManager.Nonterminalton<NVarBinders> getNonterminalton() { return NVarBinders.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:VarBinders ::= silver:compiler:modification:primitivepattern:VarBinder silver:compiler:definition:core:Comma_t silver:compiler:modification:primitivepattern:VarBinders)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NVarBinders> {
		/**
		 * The node gets a new construction origin and isUnique false. annotations is unused.
		 */
		@Override public NVarBinders invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsVarBinder(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Reads as VarBinder -> Comma_t -> VarBinders -> VarBinders, built by applying a 3-ary
		 * FunctionTypeRep to each argument type and then the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:consVarBinder"; }
	}
}
