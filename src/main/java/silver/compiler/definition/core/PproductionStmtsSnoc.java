/*
 * Implements the ProductionStmts production whose children are a ProductionStmts h and a single
 * ProductionStmt t, so a statement list grows at its right end. Attribute equations live in static
 * per-production tables that initProductionAttributeDefinitions fills. Every instance reads those
 * tables through the getSynthesized and get...InheritedAttributes accessors, with the decorated
 * node as context. Children are stored possibly unevaluated and are demanded on first use.
 * Prodleton rebuilds a node from an AST during reflection, and Factory builds one from an argument
 * array; both give the new node fresh origin info and isUnique false.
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

public final class PproductionStmtsSnoc extends NProductionStmts {
	/**
	 * These are the child indices used by the switch statements and the attribute tables: 0 for h
	 * and 1 for t.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * childNames and childTypes are parallel arrays indexed by child number, and Prodleton hands
	 * both out for reflection.
	 */
	public static final String[] childNames = {"h", "t"};
	public static final String[] childTypes = {"silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:ProductionStmt"};
	/**
	 * The local count comes from Init, and it sizes the five local arrays below;
	 * getNameOfLocalAttr reads names from occurs_local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionStmtsSnoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one equation per synthesized slot of ProductionStmts, shared by every instance; a slot
	 * stays null until initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmts.num_syn_attrs];
	/**
	 * The outer index is the child index. Each inner array is sized by the inherited-attribute
	 * count of that child's own nonterminal, because child 1 is a ProductionStmt rather than a
	 * ProductionStmts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NProductionStmts.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NProductionStmt.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds either a value or something Util.demand evaluates; the getters
	 * overwrite the field with the demanded result.
	 */
	private Object child_h;
	private Object child_t;
	public static final RTTIManager.Prodleton<PproductionStmtsSnoc> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmts> factory = new Factory();

	/**
	 * The shorter constructors pass a null origin and default isUnique to false.
	 */
	public PproductionStmtsSnoc(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t) {
		super(origin, isUnique);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PproductionStmtsSnoc(final NOriginInfo origin, final Object c_h, final Object c_t) { this(origin, false, c_h, c_t); }
	public PproductionStmtsSnoc(final boolean isUnique, final Object c_h, final Object c_t) { this(null, isUnique, c_h, c_t); }
	public PproductionStmtsSnoc(final Object c_h, final Object c_t) { this(null, false, c_h, c_t); }

	/**
	 * Demands the child, casts it and stores the result back, so later reads skip evaluation; a
	 * demanded value of another type fails the cast with ClassCastException.
	 */
	public final NProductionStmts getChild_h() { final NProductionStmts r = (NProductionStmts) Util.demand(child_h); child_h = r; return r; }
	public final NProductionStmt getChild_t() { final NProductionStmt r = (NProductionStmt) Util.demand(child_t); child_t = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "h";
			case 1: return "t";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_h();
			case 1: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored field without demanding it, so an unevaluated child
	 * stays unevaluated.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_h;
			case 1: return child_t;
			default: return null;
		}
	}
	/**
	 * Neither child has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:productionStmtsSnoc"; }
	/**
	 * Rebuilds an undecorated copy from the decorated context, keeping origin and isUnique and
	 * taking each child lazily through childUndecoratedLazy.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PproductionStmtsSnoc(origin, isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * With a redex, the new origin records both this node and the redex; without one, it records
	 * only this node. Both forms carry the notes and SET_AT_NEW_OIT.
	 */
	@Override public NProductionStmts duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Both children are duplicated with a null redex, so only the top copy records the redex
		// while the notes pass down to each child; calling the getters here forces both children.
		return new PproductionStmtsSnoc(oi, isUnique, getChild_h().duplicate(null, notes), getChild_t().duplicate(null, notes));
	}
	/**
	 * Swaps only the origin, and passes the children on exactly as stored without demanding them.
	 */
	@Override public NProductionStmts updateOriginInfo(final NOriginInfo oi) { return new PproductionStmtsSnoc(oi, isUnique, child_h, child_t); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"); }

	/**
	 * Fills the static attribute tables; until it runs, every equation slot it sets is null.
	 */
	static void initProductionAttributeDefinitions() {
		// Child h receives six inherited values unchanged from this node: frame, grammarName,
		// compiledGrammars, config, env and flowEnv. Both the target and the source are
		// ProductionStmts slots.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
		// Child t receives the same six values, but they are written at ProductionStmt slot
		// indices while being read from this node's ProductionStmts slots, since the two
		// nonterminals have separate slot tables.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
		childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
		// The errors collection is created only while its slot is null, so a collection already
		// placed there is kept. Its base is then set to h's errors appended with t's errors; h's
		// list is demanded and cast to ConsCell, while t's value goes to AppendCell.append as
		// returned.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts)), context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt)));
		// Joins h's text, a newline and t's text, each demanded and converted with toString; for
		// example, h unparsing to "a" and t to "b" gives "a\nb".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts)).toString()), new StringCatter("\n")), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt)).toString()));
		// The statements in order: those of h, then those of t.
		synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt));
		// defs follow the same order as errors, with h's list first and t's after.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts] = context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts)), context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt));
	}

	public RTTIManager.Prodleton<PproductionStmtsSnoc> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PproductionStmtsSnoc> {
		/**
		 * Checks, in order, that the requested type unifies with ProductionStmts, that there are
		 * exactly two child ASTs and that there are no annotations; any mismatch throws a
		 * SilverError. Arrays.equals against an empty array also rejects a null annotationNames.
		 */
		@Override public PproductionStmtsSnoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmts");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionStmtsSnoc AST."); }
		if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:core:productionStmtsSnoc expected 2 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionStmtsSnoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_h;
		// Each child is reified against its declared type. A failure is rethrown as a
		// ChildReifyTraceException carrying the production name, the child name, the child count
		// and the child index, so the trace points at the failing child.
		try { c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionStmtsSnoc", "h", 2, 0, s); }
		final Object c_t;
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionStmtsSnoc", "t", 2, 1, s); }
		// The origin records the source AST and rules with SET_FROM_REIFICATION_OIT, and the node
		// is not unique.
		return new PproductionStmtsSnoc(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_h, c_t);
		}
		/**
		 * Builds the node with a null origin and isUnique false; annos is ignored because the
		 * production has no annotations.
		 */
		@Override public PproductionStmtsSnoc constructDirect(final Object[] children, final Object[] annos) { return new PproductionStmtsSnoc(children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:core:productionStmtsSnoc"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmts> getNonterminalton() { return NProductionStmts.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmts ::= silver:compiler:definition:core:ProductionStmts silver:compiler:definition:core:ProductionStmt)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionStmts.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionStmts> {
		@Override public NProductionStmts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's OriginContext; children[0] becomes h and
			// children[1] becomes t.
			return (new PproductionStmtsSnoc(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]));
		}
		/**
		 * Builds a curried two-argument function type: FunctionTypeRep(2) applied to
		 * ProductionStmts, then to ProductionStmt, then to the result ProductionStmts, matching
		 * getTypeUnparse.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:ProductionStmts")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmts")); }
		@Override public String toString() { return "silver:compiler:definition:core:productionStmtsSnoc"; }
	}
}
