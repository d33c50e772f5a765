/*
 * Collects a per-grammar attribute, defs or occursDefs, over every grammar reachable from a work
 * list, one grammar per step. Each node holds four things: the compiled-grammar tree, the
 * dependency names, the grammars still needed and the grammars already seen. Its synthesized
 * attribute gives the current grammar's contribution, followed by a lazily built successor node.
 * That successor's need list gains the grammar's exports and its triggered conditional builds, and
 * its seen list gains the grammar. Names are matched by their string form, so a grammar reached
 * more than once contributes at most once.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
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
import common.Thunk;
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

/**
 * Children are plain values, not decorated subtrees, so exported reads them only through
 * childAsIs.
 */
public final class PmoduleExportedDefs extends NModuleExportedDefs {
	/**
	 * These are child slot indices, and exported reads children by them, so they must match the
	 * constructor's argument order and childNames.
	 */
	public static final int i_compiledGrammars = 0;
	public static final int i_grammarDependencies = 1;
	public static final int i_need = 2;
	public static final int i_seen = 3;
	/**
	 * childNames and childTypes are in slot order and are what the Prodleton reports for
	 * reflection; childTypes holds Silver type strings, not Java types.
	 */
	public static final String[] childNames = {"compiledGrammars", "grammarDependencies", "need", "seen"};
	public static final String[] childTypes = {"silver:compiler:definition:env:EnvTree<silver:compiler:driver:util:RootSpec>", "[String]", "[String]", "[String]"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleExportedDefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NModuleExportedDefs.num_syn_attrs];
	/**
	 * There is one row per child, and every row is left null here because no child is decorated,
	 * so no inherited attributes are defined for any of them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds either a value or a pending thunk until the matching getter forces
	 * it.
	 */
	private Object child_compiledGrammars;
	private Object child_grammarDependencies;
	private Object child_need;
	private Object child_seen;
	public static final RTTIManager.Prodleton<PmoduleExportedDefs> prodleton = new Prodleton();
	public static final NodeFactory<NModuleExportedDefs> factory = new Factory();

	public PmoduleExportedDefs(final NOriginInfo origin, final boolean isUnique, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) {
		super(origin, isUnique);
		this.child_compiledGrammars = c_compiledGrammars;
		this.child_grammarDependencies = c_grammarDependencies;
		this.child_need = c_need;
		this.child_seen = c_seen;
	}
	public PmoduleExportedDefs(final NOriginInfo origin, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) { this(origin, false, c_compiledGrammars, c_grammarDependencies, c_need, c_seen); }
	public PmoduleExportedDefs(final boolean isUnique, final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) { this(null, isUnique, c_compiledGrammars, c_grammarDependencies, c_need, c_seen); }
	public PmoduleExportedDefs(final Object c_compiledGrammars, final Object c_grammarDependencies, final Object c_need, final Object c_seen) { this(null, false, c_compiledGrammars, c_grammarDependencies, c_need, c_seen); }

	/**
	 * Util.demand forces a pending thunk and the result is written back into the field, so later
	 * calls return the stored value without evaluating it again.
	 */
	public final Object getChild_compiledGrammars() { return child_compiledGrammars = Util.demand(child_compiledGrammars); }
	public final Object getChild_grammarDependencies() { return child_grammarDependencies = Util.demand(child_grammarDependencies); }
	public final Object getChild_need() { return child_need = Util.demand(child_need); }
	public final Object getChild_seen() { return child_seen = Util.demand(child_seen); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "compiledGrammars";
			case 1: return "grammarDependencies";
			case 2: return "need";
			case 3: return "seen";
			default: return null;
		}
	}
	/**
	 * Every index, out-of-range ones included, reports false, which matches the null
	 * inherited-attribute rows.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_compiledGrammars();
			case 1: return getChild_grammarDependencies();
			case 2: return getChild_need();
			case 3: return getChild_seen();
			default: return null;
		}
	}
	/**
	 * Returns whatever the field holds, possibly an unevaluated thunk, without forcing it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_compiledGrammars;
			case 1: return child_grammarDependencies;
			case 2: return child_need;
			case 3: return child_seen;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, which is consistent with none being decorable.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 4; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:moduleExportedDefs"; }
	/**
	 * The copy records this node as its origin and adds the redex when one is given. The four
	 * children are passed on as they stand, shared and unforced, since they are plain values
	 * rather than decorated subtrees.
	 */
	@Override public NModuleExportedDefs duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmoduleExportedDefs(oi, isUnique, child_compiledGrammars, child_grammarDependencies, child_need, child_seen);
	}
	/**
	 * Only the origin changes; the children are shared and stay unforced.
	 */
	@Override public NModuleExportedDefs updateOriginInfo(final NOriginInfo oi) { return new PmoduleExportedDefs(oi, isUnique, child_compiledGrammars, child_grammarDependencies, child_need, child_seen); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs"); }

	/**
	 * Registers the equations for defs and occursDefs, whose synthesized slots stay null until
	 * this runs. Both equations call exported and differ only in the RootSpec attribute used for a
	 * grammar's own part and the attribute asked of the successor node.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] = context -> exported(context, silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] = context -> exported(context, silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
	}

	/**
	 * The specAttr (defs or occursDefs) of the first needed grammar not yet seen, then attr of the rest: the grammars
	 * still needed, then those that grammar exports, and those it builds with a grammar of grammarDependencies.
	 */
	public static ConsCell exported(final DecoratedNode context, final int specAttr, final int attr) {
		// seen is only ever extended, for the successor node, while need is consumed from the
		// front.
		final ConsCell seen = (ConsCell) Util.demand(context.childAsIs(i_seen));
		ConsCell need = (ConsCell) Util.demand(context.childAsIs(i_need));
		while (!need.nil() && contains(seen, need.head())) need = need.tail();
		// This is the base case: once every needed grammar has been seen, the result is the empty
		// list and the recursion stops.
		if (need.nil()) return ConsCell.nil;
		final Object g = need.head();
		// Looks g up in the compiled-grammar tree. An empty result means g contributes nothing and
		// its exports are not followed, but g is still added to seen below.
		final ConsCell specs = silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, g, context.childAsIs(i_compiledGrammars));
		ConsCell more = need.tail();
		ConsCell here = ConsCell.nil;
		if (!specs.nil()) {
			// Only the first spec found for g is used.
			final DecoratedNode spec = (DecoratedNode) Util.demand(specs.head());
			here = (ConsCell) Util.demand(spec.synthesized(specAttr));
			// Exports are queued after the grammars still needed, so grammars are visited in
			// discovery order. With need [a, b] and a exporting c, the next node needs [b, c].
			more = AppendCell.append(more, spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec));
			// condBuild holds [built, trigger] pairs (build built with trigger;)
			for (ConsCell c = (ConsCell) Util.demand(spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec)); !c.nil(); c = c.tail()) {
				final ConsCell pair = (ConsCell) Util.demand(c.head());
				// The built grammar is queued only when its trigger, the pair's second element, is
				// among grammarDependencies. For example, pair [d, b] with b as a dependency
				// appends d, giving [b, c, d].
				if (contains((ConsCell) Util.demand(context.childAsIs(i_grammarDependencies)), pair.tail().head())) more = AppendCell.append(more, new ConsCell(pair.head(), ConsCell.nil));
			}
		}
		// Copied into a final local so that the lambda below can capture it.
		final ConsCell rest = more;
		// The tail of the result is a thunk, so each step runs only when the list is read that
		// far. It builds a fresh node with the same tree and dependencies, need set to the queue
		// built above and g prepended to seen. That node is decorated with this context as parent
		// and asked for the same attribute. No inherited attributes are passed, and exported reads
		// only children.
		return AppendCell.append(here, new Thunk<Object>(() -> new PmoduleExportedDefs(context.childAsIs(i_compiledGrammars), context.childAsIs(i_grammarDependencies), rest, new ConsCell(g, seen)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(attr)));
	}

	private static boolean contains(final ConsCell l, final Object x) {
		// Forces both sides and compares their string forms; an empty list gives false. The scan
		// is linear, so each call costs up to the length of seen.
		for (ConsCell c = l; !c.nil(); c = c.tail()) if (Util.demand(c.head()).toString().equals(Util.demand(x).toString())) return true;
		return false;
	}

	public RTTIManager.Prodleton<PmoduleExportedDefs> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PmoduleExportedDefs> {
		/**
		 * Rebuilds a node from a reflected AST. It checks the requested type, exactly four
		 * children and no annotations, raising SilverError on any mismatch, then reifies each
		 * child at its declared type.
		 */
		@Override public PmoduleExportedDefs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:moduleExportedDefs AST."); }
		if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:definition:core:moduleExportedDefs expected 4 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:moduleExportedDefs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_compiledGrammars;
		// A failing child is rethrown wrapped with the production name, child name, child count
		// and index, so the error points to the child in the AST that failed; the three blocks
		// below do the same.
		try { c_compiledGrammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "compiledGrammars", 4, 0, s); }
		final Object c_grammarDependencies;
		try { c_grammarDependencies = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "grammarDependencies", 4, 1, s); }
		final Object c_need;
		try { c_need = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "need", 4, 2, s); }
		final Object c_seen;
		try { c_seen = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:moduleExportedDefs", "seen", 4, 3, s); }
		// Reified nodes are non-unique, and their origin points at the source AST, marked as set
		// by reification.
		return new PmoduleExportedDefs(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_compiledGrammars, c_grammarDependencies, c_need, c_seen);
		}
		/**
		 * Takes the children by position in slot order, with no origin and isUnique false.
		 */
		@Override public PmoduleExportedDefs constructDirect(final Object[] children, final Object[] annos) { return new PmoduleExportedDefs(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:core:moduleExportedDefs"; }
		@Override public RTTIManager.Nonterminalton<NModuleExportedDefs> getNonterminalton() { return NModuleExportedDefs.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ModuleExportedDefs ::= silver:compiler:definition:env:EnvTree<silver:compiler:driver:util:RootSpec> [String] [String] [String])"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NModuleExportedDefs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NModuleExportedDefs> {
		/**
		 * The origin comes from the caller's context; annotations are ignored because the
		 * production declares none.
		 */
		@Override public NModuleExportedDefs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PmoduleExportedDefs(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]));
		}
		/**
		 * This is a curried type: a four-argument function with no named parameters, applied in
		 * turn to the EnvTree of RootSpec and three string lists, ending in ModuleExportedDefs.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:core:ModuleExportedDefs")); }
		@Override public String toString() { return "silver:compiler:definition:core:moduleExportedDefs"; }
	}
}
