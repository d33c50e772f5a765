/*
 * Represents a brace-delimited block of production statements: an opening curly-brace terminal, a
 * ProductionStmts child and a closing curly-brace terminal. Only the middle child is decorated;
 * evalUndecorate, duplicate and updateOriginInfo store the two terminals and pass them along
 * unchanged. Attribute equations live in static Lazy tables indexed by Init attribute numbers, and
 * initProductionAttributeDefinitions fills them. That method routes the block's inherited context
 * down to the statements and passes their errors, unparse, productionAttributes and defs upward.
 * The Prodleton and Factory let the runtime build the node from an AST or from a child array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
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

public final class PproductionBody extends NProductionBody {
	/**
	 * Child positions: 0 and 2 are the brace terminals and 1 is the statements; these indexes
	 * match childNames, childTypes and every switch statement below.
	 */
	public static final int i__G_2 = 0;
	public static final int i_stmts = 1;
	public static final int i__G_0 = 2;
	public static final String[] childNames = {"_G_2", "stmts", "_G_0"};
	/**
	 * Terminal children have no nonterminal type name, so their entries are null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:ProductionStmts", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionBody;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionBody.num_syn_attrs];
	/**
	 * Only row 1 is allocated in the static block. Rows 0 and 2 stay null, which matches
	 * isChildDecorable, true only for index 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NProductionStmts.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds a value or a deferred computation until its getter demands it and
	 * stores the result back.
	 */
	private Object child__G_2;
	private Object child_stmts;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PproductionBody> prodleton = new Prodleton();
	public static final NodeFactory<NProductionBody> factory = new Factory();

	/**
	 * Stores all three children unevaluated; the shorter overloads pass a null origin and/or false
	 * for isUnique.
	 */
	public PproductionBody(final NOriginInfo origin, final boolean isUnique, final Object c__G_2, final Object c_stmts, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_2 = c__G_2;
		this.child_stmts = c_stmts;
		this.child__G_0 = c__G_0;
	}
	public PproductionBody(final NOriginInfo origin, final Object c__G_2, final Object c_stmts, final Object c__G_0) { this(origin, false, c__G_2, c_stmts, c__G_0); }
	public PproductionBody(final boolean isUnique, final Object c__G_2, final Object c_stmts, final Object c__G_0) { this(null, isUnique, c__G_2, c_stmts, c__G_0); }
	public PproductionBody(final Object c__G_2, final Object c_stmts, final Object c__G_0) { this(null, false, c__G_2, c_stmts, c__G_0); }

	/**
	 * The casts fix the terminal types: a value that is not a TLCurly_t or TRCurly_t fails with
	 * ClassCastException when demanded.
	 */
	public final TLCurly_t getChild__G_2() { final TLCurly_t r = (TLCurly_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NProductionStmts getChild_stmts() { final NProductionStmts r = (NProductionStmts) Util.demand(child_stmts); child_stmts = r; return r; }
	public final TRCurly_t getChild__G_0() { final TRCurly_t r = (TRCurly_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_2";
			case 1: return "stmts";
			case 2: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Only the statements are decorable; the terminals and any out-of-range index answer false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_2();
			case 1: return getChild_stmts();
			case 2: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw fields, possibly still unevaluated; getChild above forces them instead.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_2;
			case 1: return child_stmts;
			case 2: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so null is returned for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:productionBody"; }
	/**
	 * Only child 1 comes from the decorated context; the brace terminals are reused from this
	 * node's fields as they are.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PproductionBody(origin, isUnique, child__G_2, context.childUndecoratedLazy(1), child__G_0); }
	/**
	 * Copies the node with origin info pointing at this node, plus the redex when it is non-null.
	 * Only the statements are duplicated, recursively with a null redex; the copy receives the
	 * same terminal references as this node.
	 */
	@Override public NProductionBody duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PproductionBody(oi, isUnique, child__G_2, getChild_stmts().duplicate(null, notes), child__G_0);
	}
	/**
	 * Keeps the same children, possibly unevaluated, and replaces only the origin.
	 */
	@Override public NProductionBody updateOriginInfo(final NOriginInfo oi) { return new PproductionBody(oi, isUnique, child__G_2, child_stmts, child__G_0); }
	/**
	 * Reports the nonterminal ProductionBody, not the production name that getName returns.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionBody"); }

	/**
	 * Each lambda receives the decorated node as its context and runs on demand; until this method
	 * runs, the table slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		// The statements see the body's frame, grammar, environment and configuration.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody);
		// flowEnv is passed down from the body to the statements in the same way as the five
		// attributes above.
		childInheritedAttributes[1][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = context -> context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody);
		// Collection attribute: the CAerrors holder is created only if the slot is empty, and its
		// base is the statements' errors.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody]).setBase(context -> context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts));
		// The statements' text is wrapped in braces on lines of their own. For statements that
		// unparse to x = 1; the result is "{\n" + "x = 1;" + "\n}": an opening-brace line, the
		// statement line and a closing-brace line.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody] = context -> new StringCatter(new StringCatter(new StringCatter("{\n"), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts)).toString())), new StringCatter("\n}"));
		// productionAttributes and defs are the statements' values passed through unchanged,
		// without being demanded here.
		synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts);
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody] = context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts);
	}

	public RTTIManager.Prodleton<PproductionBody> getProdleton() { return prodleton; }

	/**
	 * Reflection descriptor: rebuilds the block from an AST by reifying its three children in
	 * order, and reports the production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionBody> {
		@Override public PproductionBody reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionBody");
		// The type, child-count and annotation checks all run before any child is reified, and any
		// mismatch throws SilverError.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionBody AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:productionBody expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_2;
		// Each child is reified against its own type with the same rules. The first failure is
		// wrapped with that child's name, the count 3 and its index, and the later children are
		// not attempted.
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionBody", "_G_2", 3, 0, s); }
		final Object c_stmts;
		try { c_stmts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionBody", "stmts", 3, 1, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionBody", "_G_0", 3, 2, s); }
		// The origin marks the node as coming from reification of origAST, and the node is never
		// unique.
		return new PproductionBody(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_2, c_stmts, c__G_0);
		}
		/**
		 * Positional construction with no origin info; annotations are ignored.
		 */
		@Override public PproductionBody constructDirect(final Object[] children, final Object[] annos) { return new PproductionBody(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:productionBody"; }
		@Override public RTTIManager.Nonterminalton<NProductionBody> getNonterminalton() { return NProductionBody.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionBody ::= silver:compiler:definition:core:LCurly_t silver:compiler:definition:core:ProductionStmts silver:compiler:definition:core:RCurly_t)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionBody.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * invoke gets a new construction origin from the context and maps children[0], [1] and [2] to
	 * the opening brace, the statements and the closing brace.
	 */
	public static final class Factory extends NodeFactory<NProductionBody> {
		@Override public NProductionBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PproductionBody(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * Curried type LCurly_t -> ProductionStmts -> RCurly_t -> ProductionBody, built by
		 * applying a three-argument FunctionTypeRep to each argument type in turn and then to the
		 * result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmts")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")); }
		@Override public String toString() { return "silver:compiler:definition:core:productionBody"; }
	}
}
