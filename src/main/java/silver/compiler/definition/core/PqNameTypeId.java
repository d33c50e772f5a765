/*
 * Represents a type name made of a single IdUpper_t token, a production with no QNameType child,
 * so chains built by the qualified-name production can end here. Its equations read the token's
 * lexeme and location directly, without decorating the child, and its errors base is the empty
 * list. The lookupType equation is defined once here and installed both in this table and in the
 * qualified-name production's, driven by the node's own synthesized name and nameLoc and its
 * inherited env. initProductionAttributeDefinitions must run before decoration, and the nested
 * Prodleton and Factory build nodes from AST values or a plain child array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Terminal;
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
import silver.langutil.CAerrors;

public final class PqNameTypeId extends NQNameType {
	public static final int i_id = 0;
	public static final String[] childNames = {"id"};
	/**
	 * The only child is a terminal, so its declared type entry is null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameTypeId;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NQNameType.num_syn_attrs];
	/**
	 * One row for the single child; it stays null since the token child is never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds the token child as given until getChild_id replaces it with the demanded value.
	 */
	private Object child_id;
	public static final RTTIManager.Prodleton<PqNameTypeId> prodleton = new Prodleton();
	public static final NodeFactory<NQNameType> factory = new Factory();

	public PqNameTypeId(final NOriginInfo origin, final boolean isUnique, final Object c_id) {
		super(origin, isUnique);
		this.child_id = c_id;
	}
	public PqNameTypeId(final NOriginInfo origin, final Object c_id) { this(origin, false, c_id); }
	public PqNameTypeId(final boolean isUnique, final Object c_id) { this(null, isUnique, c_id); }
	public PqNameTypeId(final Object c_id) { this(null, false, c_id); }

	/**
	 * Demands the stored child, caches it back into the field, and casts it to the token type; a
	 * value of another type throws ClassCastException.
	 */
	public final TIdUpper_t getChild_id() { final TIdUpper_t r = (TIdUpper_t) Util.demand(child_id); child_id = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "id";
			default: return null;
		}
	}
	/**
	 * Both cases return false: the single child is a token, so index 0 is no more decorable than
	 * an out-of-range index.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:qNameTypeId"; }
	/**
	 * The new origin records this node, plus the redex if one is given, along with the notes; the
	 * token child is passed on without being forced or duplicated, so duplicating builds one new
	 * node.
	 */
	@Override public NQNameType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PqNameTypeId(oi, isUnique, child_id);
	}
	/**
	 * Same child sharing as duplicate, but with the caller's origin instead of a newly built one.
	 */
	@Override public NQNameType updateOriginInfo(final NOriginInfo oi) { return new PqNameTypeId(oi, isUnique, child_id); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:QNameType"); }

	/** The type declarations the name refers to, in the env (also the equation of qNameTypeCons). */
	static final Lazy lookupType = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("type"), silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QNameType), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);

	/**
	 * Must run before any qNameTypeId node is decorated; until then every slot in
	 * synthesizedAttributes is null.
	 */
	static void initProductionAttributeDefinitions() {
		// The name is the token's lexeme as is, so a token reading List gives the name List;
		// childAsIs reads the token without decorating it.
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType] = context -> new StringCatter(((Terminal) context.childAsIs(0)).lexeme);
		// Unparse is the same lexeme, so name and unparse coincide for this production.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType] = context -> new StringCatter(((Terminal) context.childAsIs(0)).lexeme);
		// nameLoc is the token's recorded location, one of the inputs lookupType passes to its
		// customLookup node.
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QNameType] = context -> ((Terminal) context.childAsIs(0)).location;
		// The shared lookupType builds a customLookup node labelled type from the getTypeDcl
		// result for this node's name and env, plus the name and nameLoc, and the fullName and
		// typeScheme attribute numbers of TypeDclInfo; all inputs are passed lazily through the
		// context.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType] = lookupType;
		// The errors collection is created only if the slot is still empty, then its base value is
		// set to the empty list.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameType] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameType] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameType);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameType]).setBase(context -> ConsCell.nil);
	}

	public RTTIManager.Prodleton<PqNameTypeId> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PqNameTypeId> {
		/**
		 * Accepts only a result type unifying with QNameType, exactly one child AST and no
		 * annotations, throwing SilverError otherwise; the child is reified as IdUpper_t, and a
		 * failure is rethrown as ChildReifyTraceException for child id, index 0 of 1.
		 */
		@Override public PqNameTypeId reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameType");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameTypeId AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:qNameTypeId expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:qNameTypeId expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_id;
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:IdUpper_t"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:qNameTypeId", "id", 1, 0, s); }
		// Reified nodes take their origin from the source AST and rules and are not marked unique.
		return new PqNameTypeId(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id);
		}
		/**
		 * Direct construction skips every check and leaves the origin null.
		 */
		@Override public PqNameTypeId constructDirect(final Object[] children, final Object[] annos) { return new PqNameTypeId(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:qNameTypeId"; }
		@Override public RTTIManager.Nonterminalton<NQNameType> getNonterminalton() { return NQNameType.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:QNameType ::= silver:compiler:definition:core:IdUpper_t)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NQNameType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NQNameType> {
		@Override public NQNameType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0] only; a fresh construction origin comes from originCtx.
			return (new PqNameTypeId(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * Arity-1 function type from IdUpper_t to QNameType.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:IdUpper_t")), new BaseTypeRep("silver:compiler:definition:core:QNameType")); }
		@Override public String toString() { return "silver:compiler:definition:core:qNameTypeId"; }
	}
}
