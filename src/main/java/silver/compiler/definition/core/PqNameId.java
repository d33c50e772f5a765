/*
 * Represents a qualified name that is a single unqualified name, the base case of the QName tree.
 * It holds one child, forced and cached on demand, and exposes it through typed and index-based
 * accessors. Its name, unparse and location attributes pass through unchanged from that child, and
 * its type-name form wraps the child's text and location in an IdUpper_t token. Its equations sit
 * in static tables shared by all instances and filled by initProductionAttributeDefinitions. A
 * nested Prodleton rebuilds the node from an AST, and Factory builds one from a child array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PqNameId extends NQName {
	/**
	 * Position of the only child, used by every index-based accessor below.
	 */
	public static final int i_id = 0;
	public static final String[] childNames = {"id"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
	/**
	 * This count from Init sizes every local-attribute array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameId;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];
	/**
	 * There is only one child slot, and the static block fills it with a table sized for the
	 * inherited attributes of Name.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds a ready value or a thunk until getChild_id demands it, after which it holds the forced
	 * value.
	 */
	private Object child_id;
	public static final RTTIManager.Prodleton<PqNameId> prodleton = new Prodleton();
	public static final NodeFactory<NQName> factory = new Factory();

	/**
	 * Main constructor; the shorter overloads default origin to null and isUnique to false.
	 */
	public PqNameId(final NOriginInfo origin, final boolean isUnique, final Object c_id) {
		super(origin, isUnique);
		this.child_id = c_id;
	}
	public PqNameId(final NOriginInfo origin, final Object c_id) { this(origin, false, c_id); }
	public PqNameId(final boolean isUnique, final Object c_id) { this(null, isUnique, c_id); }
	public PqNameId(final Object c_id) { this(null, false, c_id); }

	/**
	 * Forces the child, caches the forced value back into the field, and casts it to NName,
	 * failing with a ClassCastException on any other type.
	 */
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "id";
			default: return null;
		}
	}
	/**
	 * The single name child can be decorated; any other index reports false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			default: return false;
		}
	}
	/**
	 * Forces the child; any index other than 0 yields null.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so it may still be a thunk.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			default: return null;
		}
	}
	/**
	 * This production has no child decoration sites, so the result is null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * An attribute with no equation set in initProductionAttributeDefinitions yields null here.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:qNameId"; }
	/**
	 * Rebuilds the node around the child's undecorated form, taken lazily, and keeps this node's
	 * origin and uniqueness.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PqNameId(origin, isUnique, context.childUndecoratedLazy(0)); }
	/**
	 * The new origin names this node and, when a redex is given, the redex too. The child is
	 * duplicated with a null redex, so only this node records it.
	 */
	@Override public NQName duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PqNameId(oi, isUnique, getChild_id().duplicate(null, notes));
	}
	/**
	 * Copies the node with the new origin and passes the child unforced.
	 */
	@Override public NQName updateOriginInfo(final NOriginInfo oi) { return new PqNameId(oi, isUnique, child_id); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:QName"); }

	static void initProductionAttributeDefinitions() {
		// The result is the child's own name, unchanged; for child "foo", the name is "foo" with
		// no colon added.
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		// Unparse is likewise the child's unparse, with nothing added.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		// Location is the child's location.
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name);
		// qNameType: the same name as a type name, its one part an IdUpper_t at the name's location
		synthesizedAttributes[Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = context -> new PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new TIdUpper_t((StringCatter) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (silver.core.NLocation) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name))));
		// The child receives grammarName and config from this node; env is not passed to it.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
		// Looks up a value declaration for this node's name in this node's env and wraps the
		// result in a PcustomLookup tagged "value". The name and location are passed as lazy
		// references, together with the fullName and typeScheme attribute indices of ValueDclInfo.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("value"), silver.compiler.definition.env.PgetValueDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
		// Same shape as the value lookup, but it uses PgetTypeDcl and the TypeDclInfo attribute
		// indices, with the tag "type".
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("type"), silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		// Same shape again, using PgetAttrDcl and the AttributeDclInfo attribute indices, with the
		// tag "attribute".
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("attribute"), silver.compiler.definition.env.PgetAttrDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	public RTTIManager.Prodleton<PqNameId> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PqNameId> {
		/**
		 * Requires a result type that unifies with QName, exactly one child AST and no
		 * annotations, then reifies the child as a Name. Any child failure is rethrown as a
		 * ChildReifyTraceException naming child "id" at position 0 of 1.
		 */
		@Override public PqNameId reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameId AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:qNameId expected 1 child(ren), but got " + childASTs.length + "."); }
		// Both a non-empty array and a null array fail this check, since neither equals an empty
		// array.
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:qNameId expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_id;
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:qNameId", "id", 1, 0, s); }
		// The origin records that the node came from reifying origAST; the node is not unique.
		return new PqNameId(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id);
		}
		/**
		 * Builds a node with no origin from the first child entry; annotations are ignored.
		 */
		@Override public PqNameId constructDirect(final Object[] children, final Object[] annos) { return new PqNameId(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:qNameId"; }
		@Override public RTTIManager.Nonterminalton<NQName> getNonterminalton() { return NQName.nonterminalton; }
		/**
		 * The signature gives the result type first, then the single Name child.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:QName ::= silver:compiler:definition:core:Name)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NQName.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NQName> {
		@Override public NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin is a new construction from the caller's context; only children[0] is
			// read, and the annotations are ignored.
			return (new PqNameId(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A curried one-parameter function type from Name to QName.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:QName")); }
		@Override public String toString() { return "silver:compiler:definition:core:qNameId"; }
	}
}
