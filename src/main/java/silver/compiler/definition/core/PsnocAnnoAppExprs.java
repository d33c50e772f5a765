/*
 * Represents an annotation-argument list extended on the right: an earlier list, a comma token and
 * one more annotation expression. Children are held lazily and forced by the getters. Attribute
 * equations sit in static tables shared by every instance, and initProductionAttributeDefinitions
 * fills them. Most results combine the earlier list's value with the new entry's value and place
 * the new entry last, and most inherited attributes are copied unchanged into both decorated
 * children. The Prodleton rebuilds the node from a generic AST, and the Factory builds it with a
 * fresh construction origin.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import silver.langutil.CAerrors;

public final class PsnocAnnoAppExprs extends NAnnoAppExprs {
	/**
	 * Child positions, shared by the getters, the switch methods, childNames and the
	 * childDecorated indices in the equations; position 1 is the comma token.
	 */
	public static final int i_es = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;
	public static final String[] childNames = {"es", "_G_1", "e"};
	/**
	 * The comma's type slot is null here, although reify names the Comma_t type directly for that
	 * child.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:AnnoAppExprs", null, "silver:compiler:definition:core:AnnoExpr"};
	/**
	 * The local-attribute count comes from Init. Every local array below uses it as its length, so
	 * one index means the same local in each.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_snocAnnoAppExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAnnoAppExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the two nonterminal children get inherited tables; slot 1 stays null because the
		// comma token is never decorated.
		childInheritedAttributes[0] = new Lazy[NAnnoAppExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NAnnoExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each field holds an unforced value until its getter stores the demanded result back.
	 */
	private Object child_es;
	private Object child__G_1;
	private Object child_e;
	public static final RTTIManager.Prodleton<PsnocAnnoAppExprs> prodleton = new Prodleton();
	public static final NodeFactory<NAnnoAppExprs> factory = new Factory();

	public PsnocAnnoAppExprs(final NOriginInfo origin, final boolean isUnique, final Object c_es, final Object c__G_1, final Object c_e) {
		super(origin, isUnique);
		this.child_es = c_es;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}
	public PsnocAnnoAppExprs(final NOriginInfo origin, final Object c_es, final Object c__G_1, final Object c_e) { this(origin, false, c_es, c__G_1, c_e); }
	public PsnocAnnoAppExprs(final boolean isUnique, final Object c_es, final Object c__G_1, final Object c_e) { this(null, isUnique, c_es, c__G_1, c_e); }
	public PsnocAnnoAppExprs(final Object c_es, final Object c__G_1, final Object c_e) { this(null, false, c_es, c__G_1, c_e); }

	/**
	 * Util.demand forces the stored value; writing it back makes later calls return the same node
	 * without forcing again, and a value of the wrong kind fails at the cast.
	 */
	public final NAnnoAppExprs getChild_es() { final NAnnoAppExprs r = (NAnnoAppExprs) Util.demand(child_es); child_es = r; return r; }
	/**
	 * The comma is a terminal of type TComma_t, not a decorable node.
	 */
	public final TComma_t getChild__G_1() { final TComma_t r = (TComma_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NAnnoExpr getChild_e() { final NAnnoExpr r = (NAnnoExpr) Util.demand(child_e); child_e = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "es";
			case 1: return "_G_1";
			case 2: return "e";
			default: return null;
		}
	}
	/**
	 * Only the comma at index 1 is non-decorable; indices out of range also answer false.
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
	 * These are the forcing getters, whereas getChildLazy below returns the stored values without
	 * forcing them.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_es();
			case 1: return getChild__G_1();
			case 2: return getChild_e();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_es;
			case 1: return child__G_1;
			case 2: return child_e;
			default: return null;
		}
	}
	/**
	 * No child here has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	/**
	 * Index 1 yields null, since only children 0 and 2 have inherited tables.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:snocAnnoAppExprs"; }
	/**
	 * The decorated children are turned back into lazy undecorated values, but the comma is reused
	 * as stored because it was never decorated.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PsnocAnnoAppExprs(origin, isUnique, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2)); }
	@Override public NAnnoAppExprs duplicate(final Node redex, final ConsCell notes) {
		// The origin records this node, plus the redex when one is given, together with the notes.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Both nonterminal children are duplicated with no redex, while the comma token is shared.
		return new PsnocAnnoAppExprs(oi, isUnique, getChild_es().duplicate(null, notes), child__G_1, getChild_e().duplicate(null, notes));
	}
	/**
	 * Shares every child, forced or not, and replaces only the origin.
	 */
	@Override public NAnnoAppExprs updateOriginInfo(final NOriginInfo oi) { return new PsnocAnnoAppExprs(oi, isUnique, child_es, child__G_1, child_e); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"); }

	static void initProductionAttributeDefinitions() {
		// Unparse joins the earlier list's text, a comma and a space, and the new entry's text;
		// for example, "a" followed by "b" gives "a, b", and a further entry "c" gives "a, b, c".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs)).toString()), new StringCatter(", ")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr)).toString()));
		// es receives seven inherited attributes copied unchanged from this node, funcAnnotations
		// among them.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
		// e receives six of the same attributes but not funcAnnotations; annoIndexSupplied below
		// reads the annotation names from this node instead.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoExpr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
		// The collection attribute is created only while its slot is empty, so one shared instance
		// keeps any contributions added elsewhere. Its base value is es's errors followed by e's
		// errors.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs)), context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr)));
		// freeVars is handled the same way; its base is the tree-set union of both children's free
		// variables, computed with this node's origin context.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(context -> silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs), context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr)));
		// e is an annoExpr whose value (child 2) is a presentAppExpr (the only AppExpr): never a missing argument.
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AnnoAppExprs)), new ConsCell(context.childDecorated(2).childDecorated(2).childDecorated(0), ConsCell.nil));
		// isPartial is taken from es alone, because the appended argument adds no missing
		// position.
		synthesizedAttributes[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs);
		// Appends the position of e's annotation name within the names given by
		// PoneAnnoAppExprs.annoNames, found by positionOf with String equality. For example, with
		// names [a, b, c] and e naming b, the new entry is the position of b in that list, after
		// es's entries.
		synthesizedAttributes[Init.silver_compiler_definition_core_annoIndexSupplied__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_annoIndexSupplied__ON__silver_compiler_definition_core_AnnoAppExprs)), new ConsCell(silver.core.PpositionOf.invoke(context.originCtx, new silver.core.Isilver_core_Eq_String(), PoneAnnoAppExprs.annoName(context.childDecorated(2)), PoneAnnoAppExprs.annoNames(context)), ConsCell.nil));
	}

	public RTTIManager.Prodleton<PsnocAnnoAppExprs> getProdleton() { return prodleton; }

	/**
	 * Rebuilds the node from a generic AST after checking the type, the child count and the
	 * annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsnocAnnoAppExprs> {
		@Override public PsnocAnnoAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
		// A result type that does not unify with AnnoAppExprs is rejected with a SilverError
		// naming both types.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:snocAnnoAppExprs AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:snocAnnoAppExprs expected 3 child(ren), but got " + childASTs.length + "."); }
		// No annotations are expected, so any non-empty name array fails Arrays.equals and is
		// reported.
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:snocAnnoAppExprs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_es;
		// Each child is reified separately at its own type. A failure is rethrown with the child's
		// name and its index out of 3, so the trace points at the broken subtree.
		try { c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "es", 3, 0, s); }
		final Object c__G_1;
		// The comma child is reified at the Comma_t terminal type, named here rather than taken
		// from childTypes.
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "_G_1", 3, 1, s); }
		final Object c_e;
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "e", 3, 2, s); }
		// The origin records the source AST and the rules and is tagged as coming from
		// reification; the node is not marked unique.
		return new PsnocAnnoAppExprs(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_es, c__G_1, c_e);
		}
		/**
		 * Builds with no origin and isUnique false, using the children as given.
		 */
		@Override public PsnocAnnoAppExprs constructDirect(final Object[] children, final Object[] annos) { return new PsnocAnnoAppExprs(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:snocAnnoAppExprs"; }
		@Override public RTTIManager.Nonterminalton<NAnnoAppExprs> getNonterminalton() { return NAnnoAppExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AnnoAppExprs ::= silver:compiler:definition:core:AnnoAppExprs silver:compiler:definition:core:Comma_t silver:compiler:definition:core:AnnoExpr)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAnnoAppExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAnnoAppExprs> {
		@Override public NAnnoAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// A fresh construction origin is taken from the caller's context; the children are
			// taken by position and the annotations are ignored.
			return (new PsnocAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * The curried type applies a three-argument function type to AnnoAppExprs, Comma_t and
		 * AnnoExpr in turn and ends in AnnoAppExprs.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoExpr")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")); }
		@Override public String toString() { return "silver:compiler:definition:core:snocAnnoAppExprs"; }
	}
}
