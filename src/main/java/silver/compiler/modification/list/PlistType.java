/*
 * Builds a type node with one child, el, the element type. It defines no synthesized equations of
 * its own (initProductionAttributeDefinitions is empty) and instead forwards: evalForward builds
 * an appType that applies a new listCtrType node to el. Attributes are therefore answered by that
 * application node, whose constructor part reports "[]". The child is stored unforced and is
 * evaluated only by getChild_el or getChild(0). Construction paths match the other productions:
 * the constructors, Factory.invoke and Prodleton.reify.
 */
package silver.compiler.modification.list;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:list:listType. */
public final class PlistType extends silver.compiler.definition.type.NType {
	public static final int i_el = 0;
	public static final String[] childNames = {"el"};
	public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
	/**
	 * Shared by all instances, and no slot is filled in this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one entry per child. It is never allocated here, so entry 0 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Sized by num_inh_attrs and returned by getForwardInheritedAttributes. Nothing in this class
	 * fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final RTTIManager.Prodleton<PlistType> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	private Object child_el;
	public PlistType(final NOriginInfo origin, final boolean isUnique, final Object c_el) {
		super(origin, isUnique);
		this.child_el = c_el;
	}
	public PlistType(final boolean isUnique, final Object c_el) { this(null, isUnique, c_el); }
	public PlistType(final Object c_el) { this(null, false, c_el); }
	/**
	 * Forces el with Util.demand and stores the result back, so the field no longer holds a thunk
	 * afterwards.
	 */
	public final silver.compiler.definition.type.NType getChild_el() { final silver.compiler.definition.type.NType r = (silver.compiler.definition.type.NType) Util.demand(child_el); child_el = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:list:listType"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 forces el; any other index gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_el(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_el; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	/**
	 * el is never decorable here, which matches its null inherited-attribute entry.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Index 0 gives null, and any other index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Returning true makes evalForward supply this node's forward.
	 */
	@Override public boolean hasForward() { return true; }
	/**
	 * childAsIsLazy(0) hands over el without forcing it. For example, a list of Integer forwards
	 * to appType(listCtrType, Integer), and both new nodes get a null origin and isUnique false.
	 */
	@Override public Node evalForward(final DecoratedNode context) { return new silver.compiler.definition.type.PappType(null, false, new PlistCtrType(null, false), context.childAsIsLazy(0)); }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Keeps el unforced and shared with the copy; only the origin info changes.
	 */
	@Override public silver.compiler.definition.type.NType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PlistType(oi, isUnique, child_el);
	}
	/**
	 * Builds a copy with the caller's origin info, sharing the child as stored.
	 */
	@Override public silver.compiler.definition.type.NType updateOriginInfo(final NOriginInfo oi) { return new PlistType(oi, isUnique, child_el); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PlistType> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PlistType> {
		/**
		 * Checks the result type, then that there is exactly one child AST and that there are no
		 * annotations, before reifying el as a Type.
		 */
		@Override public PlistType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:type:Type production silver:compiler:modification:list:listType AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:list:listType expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:list:listType expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// A failure is reported as a ChildReifyTraceException naming child el at index 0 of 1.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:list:listType", "el", 1, 0, e); }
			// copyOfRange(c, 0, 1) passes el. copyOfRange(c, 1, 1) is an empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Ignores annos and builds the node with a null origin and isUnique false.
		 */
		@Override public PlistType constructDirect(final Object[] children, final Object[] annos) { return new PlistType(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:list:listType"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() { return silver.compiler.definition.type.NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:type:Type ::= silver:compiler:definition:type:Type)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		/**
		 * Takes children[0] as el and the origin from originCtx, and ignores the annotations.
		 */
		@Override public silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlistType(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * A one-argument function constructor applied first to the Type argument, with Type as the
		 * outer result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:modification:list:listType"; }
	}
}
