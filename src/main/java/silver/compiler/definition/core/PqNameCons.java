/*
 * Represents a qualified name made of a leading name, a colon token and a further qualified name,
 * as one node kind of the QName tree. Constructors store the three children as values or unforced
 * thunks. Typed getters force and cache them, and the index-based accessors let generic runtime
 * code walk the node. Attribute equations live in static tables shared by every instance and
 * indexed by global attribute numbers from Init; they hold null entries until
 * initProductionAttributeDefinitions fills them. The nested Prodleton rebuilds a node from an AST
 * with type, arity and annotation checks, while Factory builds one from a child array with a fresh
 * construction origin.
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

public final class PqNameCons extends NQName {
	/**
	 * Child positions used by getChild, getChildLazy and the inherited-attribute table; position 1
	 * is the colon token between the two name parts.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_q = 2;
	public static final String[] childNames = {"id", "_G_1", "q"};
	/**
	 * The colon child's entry is null, while the other two entries name nonterminals.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName"};
	/**
	 * This count from Init sizes every local-attribute array below; the arrays stay empty if it is
	 * zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];
	/**
	 * One slot per child, but the static block fills only slots 0 and 2, so slot 1 stays null;
	 * that matches isChildDecorable, which reports the colon token as not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds either a ready value or a thunk until its getter demands it, after
	 * which the field is overwritten with the forced value.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_q;
	public static final RTTIManager.Prodleton<PqNameCons> prodleton = new Prodleton();
	public static final NodeFactory<NQName> factory = new Factory();

	/**
	 * Main constructor; the shorter overloads below default origin to null and isUnique to false.
	 */
	public PqNameCons(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_q) {
		super(origin, isUnique);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_q = c_q;
	}
	public PqNameCons(final NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_q) { this(origin, false, c_id, c__G_1, c_q); }
	public PqNameCons(final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_q) { this(null, isUnique, c_id, c__G_1, c_q); }
	public PqNameCons(final Object c_id, final Object c__G_1, final Object c_q) { this(null, false, c_id, c__G_1, c_q); }

	/**
	 * Util.demand forces a thunk, and the result is written back so later calls skip the forcing;
	 * a value of the wrong type fails here with a ClassCastException.
	 */
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	public final TColon_t getChild__G_1() { final TColon_t r = (TColon_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NQName getChild_q() { final NQName r = (NQName) Util.demand(child_q); child_q = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "id";
			case 1: return "_G_1";
			case 2: return "q";
			default: return null;
		}
	}
	/**
	 * Only the two name children can be decorated; the colon token is a terminal and gets no
	 * inherited attributes.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			default: return false;
		}
	}
	/**
	 * Forces the child through its typed getter; any index outside 0 to 2 yields null rather than
	 * an exception.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			case 1: return getChild__G_1();
			case 2: return getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as is, which may still be an unevaluated thunk, so callers can pass
	 * children along without forcing them.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			case 1: return child__G_1;
			case 2: return child_q;
			default: return null;
		}
	}
	/**
	 * No child has a separate decoration site, so this is null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Indexed by global attribute numbers; an attribute this production gives no equation for
	 * yields null.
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
	@Override public String getName() { return "silver:compiler:definition:core:qNameCons"; }
	/**
	 * Rebuilds the node from the undecorated forms of children 0 and 2, taken lazily from the
	 * context; the colon token is reused as stored because it is never decorated.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PqNameCons(origin, isUnique, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2)); }
	/**
	 * The new origin records this node and, when a redex is given, the redex too. Both name
	 * children are duplicated recursively with a null redex, so only the top node records it, and
	 * the colon token is shared.
	 */
	@Override public NQName duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PqNameCons(oi, isUnique, getChild_id().duplicate(null, notes), child__G_1, getChild_q().duplicate(null, notes));
	}
	/**
	 * Copies the node with a new origin, passing all three children unforced.
	 */
	@Override public NQName updateOriginInfo(final NOriginInfo oi) { return new PqNameCons(oi, isUnique, child_id, child__G_1, child_q); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:QName"); }

	static void initProductionAttributeDefinitions() {
		// Joins the first part's name, a colon and the rest's name; for id "a" and q "b", the
		// result is "a:b". When q is itself this production with "b" and "c", the recursion yields
		// "a:b:c".
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString()), new StringCatter(":")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).toString()));
		// Built the same way as the name above, but from each child's unparse attribute.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString()), new StringCatter(":")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString()));
		// The location is taken from the first name part only, not from the whole qualified name.
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name);
		// qNameType: the same qualified name as a type name, the rest converted in turn
		synthesizedAttributes[Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = context -> new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
		// The Name child receives grammarName and config copied from this node; unlike the QName
		// child below, it is not given env.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
		// The nested QName receives grammarName, config and env from this node, so every level of
		// a long qualified name sees the same values.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
		// Looks up a value declaration for the whole joined name, such as "a:b", in this node's
		// env, then wraps the result in a PcustomLookup tagged "value". The name and location are
		// passed as lazy references to this node's own attributes, and the fullName and typeScheme
		// attribute indices of ValueDclInfo are passed along with them.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("value"), silver.compiler.definition.env.PgetValueDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
		// Same shape as the value lookup, but it searches type declarations with PgetTypeDcl and
		// passes the TypeDclInfo attribute indices.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("type"), silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		// Same shape again, searching attribute declarations with PgetAttrDcl and passing the
		// AttributeDclInfo attribute indices.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = context -> new PcustomLookup(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("attribute"), silver.compiler.definition.env.PgetAttrDcl.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	public RTTIManager.Prodleton<PqNameCons> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PqNameCons> {
		/**
		 * Checks that the requested result type unifies with QName, that there are exactly three
		 * child ASTs and that there are no annotations, then reifies each child against its
		 * expected type. With two child ASTs, for example, it throws "expected 3 child(ren), but
		 * got 2."
		 */
		@Override public PqNameCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameCons AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:qNameCons expected 3 child(ren), but got " + childASTs.length + "."); }
		// Only an empty annotation-name array passes this check; a null array also fails, because
		// Arrays.equals of null and an empty array is false.
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:qNameCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_id;
		// A failure in any child is rethrown with the production name, the child name, the child
		// count and the child's position, so the error points at the failing child.
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "id", 3, 0, s); }
		final Object c__G_1;
		// The colon child is reified against Colon_t, even though its childTypes entry is null.
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Colon_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "_G_1", 3, 1, s); }
		final Object c_q;
		try { c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "q", 3, 2, s); }
		// The origin marks the node as made by reification from origAST; the node is never marked
		// unique.
		return new PqNameCons(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id, c__G_1, c_q);
		}
		/**
		 * Builds a node with no origin that is not unique; the annotations array is ignored, and
		 * the children array needs at least three entries.
		 */
		@Override public PqNameCons constructDirect(final Object[] children, final Object[] annos) { return new PqNameCons(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:qNameCons"; }
		@Override public RTTIManager.Nonterminalton<NQName> getNonterminalton() { return NQName.nonterminalton; }
		/**
		 * The signature lists the result type first and then the three child types in child order.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:QName ::= silver:compiler:definition:core:Name silver:compiler:definition:core:Colon_t silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NQName.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NQName> {
		/**
		 * The origin comes from the caller's context as a new construction; the annotations are
		 * ignored, and the children array needs at least three entries.
		 */
		@Override public NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PqNameCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * A curried type: a three-parameter function applied to Name, Colon_t and QName in turn,
		 * with QName as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Colon_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:QName")); }
		@Override public String toString() { return "silver:compiler:definition:core:qNameCons"; }
	}
}
