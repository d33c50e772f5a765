/*
 * Defines a block-context tree-node variant that holds five plain-data children: a name, contexts,
 * a type, a flow graph and a grammar name, none of them decorated. Children are stored as passed,
 * possibly deferred, and the getters force them and keep the result. The attribute equations sit
 * in a static table shared by all instances and give a placeholder signature, a full name equal to
 * the first child and a fixed left-side name. The nested Prodleton rebuilds an instance from
 * reflected ASTs, and the nested Factory builds one from a child array; both leave origin info
 * null.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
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

public final class PglobalExprContext extends NBlockContext {
	public static final int i_fName = 0;
	public static final int i_ctxs = 1;
	public static final int i_ty = 2;
	public static final int i_flowGraph = 3;
	public static final int i_sourceGrammar = 4;
	public static final String[] childNames = {"fName", "ctxs", "ty", "flowGraph", "sourceGrammar"};
	/**
	 * Declared child types by position. Reify below uses the same types when it rebuilds each
	 * child.
	 */
	public static final String[] childTypes = {"String", "silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:Type", "silver:compiler:definition:flow:driver:ProductionGraph", "String"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalExprContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
	/**
	 * Five slots, none of them filled, because no child is decorable and so none receives
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each field holds the value given to the constructor until its getter forces it and stores
	 * the result back.
	 */
	private Object child_fName;
	private Object child_ctxs;
	private Object child_ty;
	private Object child_flowGraph;
	private Object child_sourceGrammar;
	public static final RTTIManager.Prodleton<PglobalExprContext> prodleton = new Prodleton();
	public static final NodeFactory<NBlockContext> factory = new Factory();

	/**
	 * Full constructor. The overloads set origin to null and isUnique to false when those
	 * arguments are left out.
	 */
	public PglobalExprContext(final NOriginInfo origin, final boolean isUnique, final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_flowGraph, final Object c_sourceGrammar) {
		super(isUnique);
		this.child_fName = c_fName;
		this.child_ctxs = c_ctxs;
		this.child_ty = c_ty;
		this.child_flowGraph = c_flowGraph;
		this.child_sourceGrammar = c_sourceGrammar;
	}
	public PglobalExprContext(final NOriginInfo origin, final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_flowGraph, final Object c_sourceGrammar) { this(origin, false, c_fName, c_ctxs, c_ty, c_flowGraph, c_sourceGrammar); }
	public PglobalExprContext(final boolean isUnique, final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_flowGraph, final Object c_sourceGrammar) { this(null, isUnique, c_fName, c_ctxs, c_ty, c_flowGraph, c_sourceGrammar); }
	public PglobalExprContext(final Object c_fName, final Object c_ctxs, final Object c_ty, final Object c_flowGraph, final Object c_sourceGrammar) { this(null, false, c_fName, c_ctxs, c_ty, c_flowGraph, c_sourceGrammar); }

	/**
	 * Each getter forces a possibly deferred child and writes it back, so later calls see the
	 * forced value. The getters return Object because these children are plain values, not typed
	 * tree nodes.
	 */
	public final Object getChild_fName() { return child_fName = Util.demand(child_fName); }
	public final Object getChild_ctxs() { return child_ctxs = Util.demand(child_ctxs); }
	public final Object getChild_ty() { return child_ty = Util.demand(child_ty); }
	public final Object getChild_flowGraph() { return child_flowGraph = Util.demand(child_flowGraph); }
	public final Object getChild_sourceGrammar() { return child_sourceGrammar = Util.demand(child_sourceGrammar); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "fName";
			case 1: return "ctxs";
			case 2: return "ty";
			case 3: return "flowGraph";
			case 4: return "sourceGrammar";
			default: return null;
		}
	}
	/**
	 * Every index, valid or not, reports false, because all five children are used as plain data.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return false;
			case 4: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_fName();
			case 1: return getChild_ctxs();
			case 2: return getChild_ty();
			case 3: return getChild_flowGraph();
			case 4: return getChild_sourceGrammar();
			default: return null;
		}
	}
	/**
	 * Returns the field without forcing it, so a deferred child comes back still deferred.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_fName;
			case 1: return child_ctxs;
			case 2: return child_ty;
			case 3: return child_flowGraph;
			case 4: return child_sourceGrammar;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 5; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:globalExprContext"; }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:BlockContext"); }

	/**
	 * Sets three entries of the shared table. signature comes from bogusNamedSignature, with this
	 * node as the origin context. fullName is the first child taken as it is, so a node built with
	 * fName "main" reports fullName "main". lhsNtName is always the fixed string shown. This
	 * method sets no other synthesized slot.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = context -> silver.compiler.definition.env.PbogusNamedSignature.invoke(new OriginContext(context.getNode(), null));
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = context -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = context -> new StringCatter("::nolhs");
	}

	public RTTIManager.Prodleton<PglobalExprContext> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PglobalExprContext> {
		/**
		 * Rebuilds a node from an AST after three checks: the requested type must unify with
		 * BlockContext, there must be exactly five child ASTs, and no annotations may be given.
		 * Each failed check throws SilverError.
		 */
		@Override public PglobalExprContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalExprContext AST."); }
		if (childASTs.length != 5) { throw new SilverError("Production silver:compiler:definition:core:globalExprContext expected 5 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:globalExprContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_fName;
		// Children are reified in order at their declared types. A failure is wrapped with the
		// production name, child name, child count and index.
		try { c_fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "fName", 5, 0, s); }
		final Object c_ctxs;
		try { c_ctxs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ctxs", 5, 1, s); }
		final Object c_ty;
		try { c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ty", 5, 2, s); }
		final Object c_flowGraph;
		try { c_flowGraph = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "flowGraph", 5, 3, s); }
		final Object c_sourceGrammar;
		try { c_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "sourceGrammar", 5, 4, s); }
		// Built with null origin and isUnique false, so origAST is not recorded on the node.
		return new PglobalExprContext(null, false, c_fName, c_ctxs, c_ty, c_flowGraph, c_sourceGrammar);
		}
		/**
		 * Positional construction, with children ordered fName, ctxs, ty, flowGraph,
		 * sourceGrammar.
		 */
		@Override public PglobalExprContext constructDirect(final Object[] children, final Object[] annos) { return new PglobalExprContext(children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:definition:core:globalExprContext"; }
		@Override public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:BlockContext ::= String silver:compiler:definition:env:Contexts silver:compiler:definition:type:Type silver:compiler:definition:flow:driver:ProductionGraph String)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NBlockContext.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NBlockContext> {
		@Override public NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not consulted. Origin is null and isUnique false, and the
			// children are stored without being forced.
			return (new PglobalExprContext(null, false, children[0], children[1], children[2], children[3], children[4]));
		}
		/**
		 * A curried type: a 5-argument function applied in turn to String, Contexts, Type,
		 * ProductionGraph and String, yielding BlockContext.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")); }
		@Override public String toString() { return "silver:compiler:definition:core:globalExprContext"; }
	}
}
