/*
 * Produces the result of a name lookup from a precomputed list of candidate declarations `dcls`,
 * together with the kind of entity sought, the name, its location and two attribute indices. found
 * reports whether any candidate exists, and dcl and dcls expose the first candidate and the whole
 * list. fullName and typeScheme decorate the first candidate and read whichever synthesized
 * attribute the matching Integer child names, so one production serves lookups of different kinds.
 * Errors come from lookupErrors: "Undeclared" for no candidates, "Ambiguous" with a printed list
 * for two or more, nothing for exactly one. All six children are plain values read through
 * childAsIs.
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
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PcustomLookup extends NQNameLookup {
	/**
	 * Child positions; lookupErrors and the attribute equations read children by these same
	 * numbers through childAsIs, so reordering them means updating every numeric index.
	 */
	public static final int i_kind = 0;
	public static final int i_dcls = 1;
	public static final int i_name = 2;
	public static final int i_l = 3;
	public static final int i_fullNameAttr = 4;
	public static final int i_typeSchemeAttr = 5;
	public static final String[] childNames = {"kind", "dcls", "name", "l", "fullNameAttr", "typeSchemeAttr"};
	/**
	 * Children are ordinary values rather than trees: two strings, a list of an unconstrained
	 * element type, a location, and two Integers used as synthesized-attribute indices.
	 */
	public static final String[] childTypes = {"String", "[a]", "String", "silver:core:Location", "Integer", "Integer"};
	/**
	 * Local-attribute tables are all sized from Init's count and indexed by local-attribute
	 * number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_customLookup;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NQNameLookup.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/** Undeclared when nothing is found, ambiguous when more than one declaration is. */
	static ConsCell lookupErrors(final DecoratedNode context) {
		// Kind and name are read through toString, and location and attribute index are passed
		// along unchanged; lookupErrors returns a list of at most one error.
		final ConsCell dcls = (ConsCell) context.childAsIs(1);
		final String kind = context.childAsIs(0).toString(), name = context.childAsIs(2).toString();
		// No candidates: one error at location l. With kind "type" and name "Foo" the message is
		// "Undeclared type 'Foo'."
		if (dcls.nil()) return new ConsCell(new Perr(false, context.childAsIs(3), new StringCatter("Undeclared " + kind + " '" + name + "'.")), ConsCell.nil);
		// A non-empty tail means at least two candidates. The message lists them through
		// printPossibilities, which receives the fullNameAttr index from child 4, so that index
		// must name an attribute the candidates carry.
		if (!dcls.tail().nil()) return new ConsCell(new Perr(false, context.childAsIs(3), new StringCatter(new StringCatter("Ambiguous reference to " + kind + " '" + name + "'. Possibilities are:\n"), PprintPossibilities.invoke(context.originCtx, (Integer) context.childAsIs(4), null, dcls))), ConsCell.nil);
		// Exactly one candidate gives an empty list, so a successful lookup adds nothing to the
		// errors.
		return ConsCell.nil;
	}
	/**
	 * Each child field may hold a thunk until its getter demands it.
	 */
	private Object child_kind;
	private Object child_dcls;
	private Object child_name;
	private Object child_l;
	private Object child_fullNameAttr;
	private Object child_typeSchemeAttr;
	public static final RTTIManager.Prodleton<PcustomLookup> prodleton = new Prodleton();
	public static final NodeFactory<NQNameLookup> factory = new Factory();

	/**
	 * Full constructor; the three shorter ones delegate here, passing a null origin and/or
	 * isUnique false.
	 */
	public PcustomLookup(final NOriginInfo origin, final boolean isUnique, final Object c_kind, final Object c_dcls, final Object c_name, final Object c_l, final Object c_fullNameAttr, final Object c_typeSchemeAttr) {
		super(origin, isUnique);
		this.child_kind = c_kind;
		this.child_dcls = c_dcls;
		this.child_name = c_name;
		this.child_l = c_l;
		this.child_fullNameAttr = c_fullNameAttr;
		this.child_typeSchemeAttr = c_typeSchemeAttr;
	}
	public PcustomLookup(final NOriginInfo origin, final Object c_kind, final Object c_dcls, final Object c_name, final Object c_l, final Object c_fullNameAttr, final Object c_typeSchemeAttr) { this(origin, false, c_kind, c_dcls, c_name, c_l, c_fullNameAttr, c_typeSchemeAttr); }
	public PcustomLookup(final boolean isUnique, final Object c_kind, final Object c_dcls, final Object c_name, final Object c_l, final Object c_fullNameAttr, final Object c_typeSchemeAttr) { this(null, isUnique, c_kind, c_dcls, c_name, c_l, c_fullNameAttr, c_typeSchemeAttr); }
	public PcustomLookup(final Object c_kind, final Object c_dcls, final Object c_name, final Object c_l, final Object c_fullNameAttr, final Object c_typeSchemeAttr) { this(null, false, c_kind, c_dcls, c_name, c_l, c_fullNameAttr, c_typeSchemeAttr); }

	/**
	 * Each getter demands the child, writes the value back into the field and returns it, with no
	 * cast, since the children are of mixed plain types.
	 */
	public final Object getChild_kind() { return child_kind = Util.demand(child_kind); }
	public final Object getChild_dcls() { return child_dcls = Util.demand(child_dcls); }
	public final Object getChild_name() { return child_name = Util.demand(child_name); }
	public final Object getChild_l() { return child_l = Util.demand(child_l); }
	public final Object getChild_fullNameAttr() { return child_fullNameAttr = Util.demand(child_fullNameAttr); }
	public final Object getChild_typeSchemeAttr() { return child_typeSchemeAttr = Util.demand(child_typeSchemeAttr); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "kind";
			case 1: return "dcls";
			case 2: return "name";
			case 3: return "l";
			case 4: return "fullNameAttr";
			case 5: return "typeSchemeAttr";
			default: return null;
		}
	}
	/**
	 * None of the six children is a tree to decorate, so every index, including out-of-range ones,
	 * reports false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return false;
			case 4: return false;
			case 5: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_kind();
			case 1: return getChild_dcls();
			case 2: return getChild_name();
			case 3: return getChild_l();
			case 4: return getChild_fullNameAttr();
			case 5: return getChild_typeSchemeAttr();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_kind;
			case 1: return child_dcls;
			case 2: return child_name;
			case 3: return child_l;
			case 4: return child_fullNameAttr;
			case 5: return child_typeSchemeAttr;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:customLookup"; }
	/**
	 * Copies the node with a new origin pointing at this node, adding the redex when one is given;
	 * the child fields are shared unevaluated.
	 */
	@Override public NQNameLookup duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PcustomLookup(oi, isUnique, child_kind, child_dcls, child_name, child_l, child_fullNameAttr, child_typeSchemeAttr);
	}
	@Override public NQNameLookup updateOriginInfo(final NOriginInfo oi) { return new PcustomLookup(oi, isUnique, child_kind, child_dcls, child_name, child_l, child_fullNameAttr, child_typeSchemeAttr); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:QNameLookup"); }

	static void initProductionAttributeDefinitions() {
		// dcls simply exposes the candidate list child unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = context -> context.childAsIs(1);
		// found is true exactly when the candidate list is non-empty, so it is false in the same
		// case where lookupErrors reports "Undeclared".
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = context -> !((ConsCell) context.childAsIs(1)).nil();
		// dcl is the list's first element, so with several candidates the first one is chosen even
		// though an ambiguity error is also produced.
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = context -> ((ConsCell) context.childAsIs(1)).head();
		// Demands the first candidate, decorates it with this node as parent and no inherited
		// attributes or decoration site, and then reads the synthesized attribute whose index is
		// child 4. With fullNameAttr set to some index k, fullName yields that candidate's
		// attribute k.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = context -> ((Decorable) Util.demand(((ConsCell) context.childAsIs(1)).head())).decorate(context, (Lazy[]) null, (Lazy) null).synthesized((Integer) context.childAsIs(4));
		// Same as fullName, but the attribute index is taken from child 5 (typeSchemeAttr).
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = context -> ((Decorable) Util.demand(((ConsCell) context.childAsIs(1)).head())).decorate(context, (Lazy[]) null, (Lazy) null).synthesized((Integer) context.childAsIs(5));
		// The errors collection object is created only when the slot is empty and is otherwise
		// reused; its base value is whatever lookupErrors computes for this node.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(context -> lookupErrors(context));
	}

	public RTTIManager.Prodleton<PcustomLookup> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PcustomLookup> {
		@Override public PcustomLookup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameLookup");
		// The requested result type must unify with QNameLookup before any child is reified.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:customLookup AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:customLookup expected 6 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:customLookup expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_kind;
		try { c_kind = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "kind", 6, 0, s); }
		final Object c_dcls;
		// The candidate list is reified as a list with element type variable a, matching the "[a]"
		// entry in childTypes.
		try { c_dcls = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a")), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "dcls", 6, 1, s); }
		final Object c_name;
		try { c_name = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "name", 6, 2, s); }
		final Object c_l;
		try { c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "l", 6, 3, s); }
		final Object c_fullNameAttr;
		// Both attribute-index children are reified as Integers, which the fullName and typeScheme
		// equations then cast and use as attribute indices.
		try { c_fullNameAttr = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "fullNameAttr", 6, 4, s); }
		final Object c_typeSchemeAttr;
		try { c_typeSchemeAttr = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "typeSchemeAttr", 6, 5, s); }
		// The origin records the source AST and rules, marked as set from reification; the node is
		// non-unique.
		return new PcustomLookup(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_kind, c_dcls, c_name, c_l, c_fullNameAttr, c_typeSchemeAttr);
		}
		/**
		 * Builds the node with a null origin from already-evaluated children, with no checks on
		 * length or type.
		 */
		@Override public PcustomLookup constructDirect(final Object[] children, final Object[] annos) { return new PcustomLookup(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:customLookup"; }
		@Override public RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() { return NQNameLookup.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:QNameLookup ::= String [a] String silver:core:Location Integer Integer)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NQNameLookup.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NQNameLookup> {
		@Override public NQNameLookup invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Creates the node with a new construction origin from the given context; the
			// annotations array is ignored.
			return (new PcustomLookup(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * Curried type String -> [a] -> String -> Location -> Integer -> Integer -> QNameLookup,
		 * built by applying a six-argument function constructor to each parameter type in child
		 * order and then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:core:QNameLookup")); }
		@Override public String toString() { return "silver:compiler:definition:core:customLookup"; }
	}
}
