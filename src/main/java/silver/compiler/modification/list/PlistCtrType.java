/*
 * Builds a type node with no children whose three synthesized attributes are constants: its kind
 * is an arrow from star to star, and both its pretty-print and its type name are "[]".
 * initProductionAttributeDefinitions writes these equations into the static synthesizedAttributes
 * shared by all instances. Until that has run, getSynthesized returns null for those slots.
 * Instances come from the constructors, from Factory.invoke or from Prodleton.reify, and
 * PlistType's forward builds one as the constructor that it applies to an element type.
 */
package silver.compiler.modification.list;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:list:listCtrType. */
public final class PlistCtrType extends silver.compiler.definition.type.NType {
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has zero length, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for
	 * every index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PlistCtrType> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	public PlistCtrType(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PlistCtrType(final boolean isUnique) { this(null, isUnique); }
	@Override public String getName() { return "silver:compiler:modification:list:listCtrType"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no children, the switch has only a default case and every index gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { default: return null; } }
	/**
	 * The condition i >= 0 && i < 0 can never be true, so every index returns null and childNames
	 * is never read here.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The node has no children, so the copy differs from this one only in its origin info.
	 */
	@Override public silver.compiler.definition.type.NType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PlistCtrType(oi, isUnique);
	}
	@Override public silver.compiler.definition.type.NType updateOriginInfo(final NOriginInfo oi) { return new PlistCtrType(oi, isUnique); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	static void initProductionAttributeDefinitions() {
		// The lambda ignores its context and builds ParrowKind(starKind, starKind), a kind that
		// takes one type to a type.
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = context -> new silver.compiler.definition.type.ParrowKind(null, false, new silver.compiler.definition.type.PstarKind(null, false), new silver.compiler.definition.type.PstarKind(null, false));
		// typepp and typeName both give "[]".
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = context -> new StringCatter("[]");
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = context -> new StringCatter("[]");
	}
	public RTTIManager.Prodleton<PlistCtrType> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PlistCtrType> {
		@Override public PlistCtrType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:type:Type production silver:compiler:modification:list:listCtrType AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:modification:list:listCtrType expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:list:listCtrType expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// An empty child array, so both copyOfRange calls produce empty arrays.
			final Object[] c = new Object[0];
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 0), java.util.Arrays.copyOfRange(c, 0, 0));
		}
		/**
		 * Ignores both arrays because the node has no children or annotations.
		 */
		@Override public PlistCtrType constructDirect(final Object[] children, final Object[] annos) { return new PlistCtrType(null, false); }
		@Override public String getName() { return "silver:compiler:modification:list:listCtrType"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() { return silver.compiler.definition.type.NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:type:Type ::= )"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		/**
		 * Ignores children and annotations and takes only the origin from originCtx.
		 */
		@Override public silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlistCtrType(originCtx.makeNewConstructionOrigin(true), false); }
		/**
		 * A zero-argument function constructor applied to Type alone, which gives a constant of
		 * type Type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:modification:list:listCtrType"; }
	}
}
