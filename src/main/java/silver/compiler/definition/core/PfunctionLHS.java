/*
 * Models the output side of a function signature as a node with one decorable child t of type
 * TypeExpr. Its attribute equations sit in static arrays shared by every instance and indexed by
 * slot numbers from Init. initProductionAttributeDefinitions fills those arrays, and until it runs
 * getSynthesized returns null for these slots. Every equation reads the decorated child t: its
 * unparse, its typerep and its errors. Prodleton rebuilds a node from an AST during reification
 * after checking result type, child count and annotations, and Factory builds nodes stamped with a
 * fresh construction origin.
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

public final class PfunctionLHS extends NFunctionLHS {
	public static final int i_t = 0;
	public static final String[] childNames = {"t"};
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionLHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NFunctionLHS.num_syn_attrs];
	/**
	 * One row per child position; row 0 is sized to TypeExpr's inherited-attribute count so that
	 * equations for t can be stored by attribute slot.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the evaluated child. getChild_t overwrites it with the
	 * demanded value, while getChildLazy and the copying methods pass along whatever is stored at
	 * the time.
	 */
	private Object child_t;
	public static final RTTIManager.Prodleton<PfunctionLHS> prodleton = new Prodleton();
	public static final NodeFactory<NFunctionLHS> factory = new Factory();

	/**
	 * The origin may be null, as the shorter constructors pass; they also default isUnique to
	 * false.
	 */
	public PfunctionLHS(final NOriginInfo origin, final boolean isUnique, final Object c_t) {
		super(origin, isUnique);
		this.child_t = c_t;
	}
	public PfunctionLHS(final NOriginInfo origin, final Object c_t) { this(origin, false, c_t); }
	public PfunctionLHS(final boolean isUnique, final Object c_t) { this(null, isUnique, c_t); }
	public PfunctionLHS(final Object c_t) { this(null, false, c_t); }

	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * return the cached value instead of re-running the thunk.
	 */
	public final Object getChild_t() { return child_t = Util.demand(child_t); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "t";
			default: return null;
		}
	}
	/**
	 * Only index 0 exists, and true marks t as a child this node decorates, which is why row 0 of
	 * childInheritedAttributes is allocated.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field without demanding it, so a pending thunk stays
	 * unevaluated.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_t;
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
	@Override public String getName() { return "silver:compiler:definition:core:functionLHS"; }
	/**
	 * Keeps this origin and isUnique flag but takes child 0 from the context's lazily undecorated
	 * child rather than from child_t.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PfunctionLHS(origin, isUnique, context.childUndecoratedLazy(0)); }
	/**
	 * When a redex is given, the new origin records both this node and the redex; otherwise it
	 * records only this node. Notes are attached in both cases, and child_t is passed as stored,
	 * so the duplicate shares t with this node.
	 */
	@Override public NFunctionLHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PfunctionLHS(oi, isUnique, child_t);
	}
	@Override public NFunctionLHS updateOriginInfo(final NOriginInfo oi) { return new PfunctionLHS(oi, isUnique, child_t); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:FunctionLHS"); }

	/**
	 * Must run before decoration asks this production for unparse, outputElement or errors.
	 * outputElement passes t's typerep through childDecoratedSynthesizedLazy instead of evaluating
	 * it when the element is built.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: the type as written
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionLHS] = context -> context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// the output of a function is unnamed in its syntax
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_FunctionLHS] = context -> new silver.compiler.definition.env.PnamedSignatureElement(false, new common.StringCatter("__func__lhs"), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Boolean.valueOf(false));
		// errors is a collection attribute. CAerrors is created only when the slot is still empty,
		// so an instance placed there earlier is kept, and setBase then makes t's errors the base
		// value of that collection.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS]).setBase(context -> context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr));
	}

	public RTTIManager.Prodleton<PfunctionLHS> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionLHS> {
		/**
		 * Checks run in order: result type, then child count, then annotations. The first failure
		 * throws SilverError before any child is reified.
		 */
		@Override public PfunctionLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:FunctionLHS");
		// resultType must unify with FunctionLHS; a request for Expr, for instance, fails here
		// with a message naming both types.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionLHS AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:functionLHS expected 1 child(ren), but got " + childASTs.length + "."); }
		// This production takes no annotations, so annotationNames must be empty. Any name at all,
		// such as a single "location", fails Arrays.equals against the empty array.
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:functionLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_t;
		// The single child is reified as a TypeExpr. A failure is rethrown as
		// ChildReifyTraceException naming the production, child t, child count 1 and index 0.
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionLHS", "t", 1, 0, s); }
		// Reified nodes get an origin built from the AST and rules with SET_FROM_REIFICATION_OIT,
		// and are never unique.
		return new PfunctionLHS(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_t);
		}
		/**
		 * Builds from children[0] alone with a null origin and isUnique false; annos is not read.
		 */
		@Override public PfunctionLHS constructDirect(final Object[] children, final Object[] annos) { return new PfunctionLHS(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:functionLHS"; }
		@Override public RTTIManager.Nonterminalton<NFunctionLHS> getNonterminalton() { return NFunctionLHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:FunctionLHS ::= silver:compiler:definition:type:syntax:TypeExpr)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NFunctionLHS.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFunctionLHS> {
		@Override public NFunctionLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PfunctionLHS(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A one-argument function type with no named parameters: the arity-1 function type is
		 * applied first to TypeExpr, then to the result type FunctionLHS.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:FunctionLHS")); }
		@Override public String toString() { return "silver:compiler:definition:core:functionLHS"; }
	}
}
