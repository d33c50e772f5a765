/*
 * Implements the QNameAttrOccur production, whose single QName child at names an attribute. name
 * and unparse are copied from the child, and grammarName, config and env pass down to it. found,
 * attrFound, attrDcl and errors each come from decorating the child's lookupAttribute value with
 * this node as context. typerep combines that lookup with the inherited attrFor and env to find
 * the attribute's occurs declaration and derive its type. The equation tables are static and
 * shared by all instances; Prodleton builds nodes from an AST and Factory builds them from an
 * argument array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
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

public final class PqNameAttrOccur extends NQNameAttrOccur {
	/**
	 * This is the index of child at in the child tables and switch statements.
	 */
	public static final int i_at = 0;
	public static final String[] childNames = {"at"};
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	/**
	 * The local count comes from Init and sizes the five local arrays below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameAttrOccur;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NQNameAttrOccur.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The inner array is sized by QName's inherited-attribute count because the only child is
		// a QName.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds either a value or something Util.demand evaluates; getChild_at overwrites it with the
	 * demanded result.
	 */
	private Object child_at;
	public static final RTTIManager.Prodleton<PqNameAttrOccur> prodleton = new Prodleton();
	public static final NodeFactory<NQNameAttrOccur> factory = new Factory();

	public PqNameAttrOccur(final NOriginInfo origin, final boolean isUnique, final Object c_at) {
		super(origin, isUnique);
		this.child_at = c_at;
	}
	public PqNameAttrOccur(final NOriginInfo origin, final Object c_at) { this(origin, false, c_at); }
	public PqNameAttrOccur(final boolean isUnique, final Object c_at) { this(null, isUnique, c_at); }
	public PqNameAttrOccur(final Object c_at) { this(null, false, c_at); }

	/**
	 * Demands the child, casts it to NQName and stores it back, so later reads skip evaluation.
	 */
	public final NQName getChild_at() { final NQName r = (NQName) Util.demand(child_at); child_at = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "at";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_at();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_at;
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
	@Override public String getName() { return "silver:compiler:definition:core:qNameAttrOccur"; }
	/**
	 * Rebuilds an undecorated copy, keeping origin and isUnique and taking the child lazily from
	 * the context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PqNameAttrOccur(origin, isUnique, context.childUndecoratedLazy(0)); }
	/**
	 * With a redex, the origin records both this node and the redex; otherwise it records only
	 * this node.
	 */
	@Override public NQNameAttrOccur duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The child is duplicated with a null redex, so only the top copy records the redex;
		// getChild_at forces the child here.
		return new PqNameAttrOccur(oi, isUnique, getChild_at().duplicate(null, notes));
	}
	/**
	 * Replaces only the origin, leaving the child as stored.
	 */
	@Override public NQNameAttrOccur updateOriginInfo(final NOriginInfo oi) { return new PqNameAttrOccur(oi, isUnique, child_at); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"); }

	static void initProductionAttributeDefinitions() {
		// name and unparse are read directly from the child's QName values.
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// The child receives grammarName, config and env from this node, read at QNameAttrOccur
		// slot indices and written at QName slot indices.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
		// Decorates the child's lookupAttribute value with this context, passing null for both
		// remaining arguments, and reads found. attrFound and found use the identical expression,
		// so they agree, and each equation does its own decoration.
		synthesizedAttributes[Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> ((Decorable) context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> ((Decorable) context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
		// attrDcl reads dcl from the same kind of decorated lookup.
		synthesizedAttributes[Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> ((Decorable) context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
		// The errors collection is created only while the slot is null, and its base is then set
		// to the lookup's errors.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur]).setBase(context -> ((Decorable) context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup));
		// The attribute's type on attrFor, from its occurs declaration on attrFor's type; an error type if it is not found or does not occur there.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> {
			// attrFor is taken from the inherited value, and it is demanded only when the lookup
			// succeeded.
			final Object attrFor = context.inherited(Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
			// When found is false, occurs is nil and no occurs lookup runs. Otherwise getOccursDcl
			// receives the lookup's fullName, the typeName of the decorated attrFor and the
			// inherited env.
			final ConsCell occurs = !(Boolean) context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) ? ConsCell.nil : silver.compiler.definition.env.PgetOccursDcl.invoke(context.originCtx,
				((Decorable) context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup),
				((Decorable) Util.demand(attrFor)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type),
				context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur));
			// An empty occurs list gives an errorType whose origin context is built on this node,
			// for example when the attribute exists but has no occurs declaration on attrFor's
			// type. Otherwise the first occurs declaration and attrFor go to
			// PdetermineAttributeType with context.originCtx.
			return occurs.nil() ? new silver.compiler.definition.type.PerrorType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false) : silver.compiler.definition.env.PdetermineAttributeType.invoke(context.originCtx, occurs.head(), attrFor);
		};
	}

	public RTTIManager.Prodleton<PqNameAttrOccur> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PqNameAttrOccur> {
		/**
		 * Checks that the requested type unifies with QNameAttrOccur, that there is exactly one
		 * child AST and that there are no annotations; any mismatch throws a SilverError.
		 */
		@Override public PqNameAttrOccur reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameAttrOccur AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_at;
		// The child is reified as a QName; a failure is rethrown naming child at, index 0 of 1.
		try { c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "at", 1, 0, s); }
		// The origin records the source AST and rules with SET_FROM_REIFICATION_OIT, and the node
		// is not unique.
		return new PqNameAttrOccur(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_at);
		}
		/**
		 * Builds the node with a null origin; annos is ignored because the production has no
		 * annotations.
		 */
		@Override public PqNameAttrOccur constructDirect(final Object[] children, final Object[] annos) { return new PqNameAttrOccur(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:qNameAttrOccur"; }
		@Override public RTTIManager.Nonterminalton<NQNameAttrOccur> getNonterminalton() { return NQNameAttrOccur.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:QNameAttrOccur ::= silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NQNameAttrOccur.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NQNameAttrOccur> {
		@Override public NQNameAttrOccur invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] becomes at, and the origin comes from the caller's OriginContext.
			return (new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * Builds a one-argument function type from QName to QNameAttrOccur, matching
		 * getTypeUnparse.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")); }
		@Override public String toString() { return "silver:compiler:definition:core:qNameAttrOccur"; }
	}
}
