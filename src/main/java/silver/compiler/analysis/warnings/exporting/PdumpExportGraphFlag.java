/*
 * Node class for the flag production. It holds one CmdArgs child, rest, and forwards to that child
 * as stored in the decorated node. Of the synthesized attributes, the only equation set here is
 * dumpExportGraph, as true; initProductionAttributeDefinitions installs it when the grammar's Init
 * calls it. Nodes are made in three ways: directly through factory, from children through
 * Prodleton.constructDirect, or from an AST through Prodleton.reify. reify checks the type, the
 * child count and the annotations before it reifies the child. All three paths build non-unique
 * nodes.
 */
package silver.compiler.analysis.warnings.exporting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.util.cmdargs.NCmdArgs;

/** The flag --dump-export-graph: write the export graph of the grammars built. Everything else is as for the rest of the arguments. */
public final class PdumpExportGraphFlag extends NCmdArgs {
	public static final int i_rest = 0;
	public static final String[] childNames = {"rest"};
	public static final String[] childTypes = {null};
	/**
	 * Indexed by synthesized slot; only the dumpExportGraph entry is set in this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute table for the single child rest; nothing is set in it here.
	 */
	public static final Lazy[][] childInheritedAttributes = {new Lazy[num_inh_attrs]};
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final RTTIManager.Prodleton<PdumpExportGraphFlag> prodleton = new Prodleton();
	public static final NodeFactory<NCmdArgs> factory = new Factory();

	/**
	 * Holds either an unevaluated thunk or the node. getChild_rest replaces it with the node on
	 * first demand, so later calls skip evaluation.
	 */
	private Object child_rest;

	public PdumpExportGraphFlag(final boolean isUnique, final Object c_rest) {
		super(isUnique);
		this.child_rest = c_rest;
	}
	public final NCmdArgs getChild_rest() {
		final NCmdArgs result = (NCmdArgs) Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_rest(); default: return null; } }
	/**
	 * Unlike getChild, this does not force the child, so it may return a thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_rest; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only index 0 (rest) is a decorable child; any other index gives false.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == i_rest; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public boolean hasForward() { return true; }
	/**
	 * The forward is the rest child as stored in context, so attributes with no equation here can
	 * come from it.
	 */
	@Override public Node evalForward(final DecoratedNode context) { return (Node) context.childAsIs(i_rest); }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	public TypeRep getType() { return new BaseTypeRep("silver:util:cmdargs:CmdArgs"); }

	static void initProductionAttributeDefinitions() {
		// Whatever rest holds, this production answers true for the flag attribute.
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_exporting_dumpExportGraph__ON__silver_util_cmdargs_CmdArgs] = context -> Boolean.TRUE;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PdumpExportGraphFlag> {
		@Override
		public PdumpExportGraphFlag reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// Rejects the AST when the requested type does not unify with CmdArgs, before the
			// child count or annotations are checked.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_rest;
			// A failure in reifying the child is rethrown with the production name, child name
			// rest, child count 1 and position 0, so the trace shows where it failed.
			try { c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag", "rest", 1, 0, e); }
			return new PdumpExportGraphFlag(false, c_rest);
		}
		/**
		 * Annotations are ignored, since the production has none.
		 */
		@Override public PdumpExportGraphFlag constructDirect(final Object[] children, final Object[] annos) { return new PdumpExportGraphFlag(false, children[0]); }
		@Override public String getName() { return "silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag"; }
		@Override public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() { return NCmdArgs.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:util:cmdargs:CmdArgs ::= rest)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PdumpExportGraphFlag> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override public NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdumpExportGraphFlag(false, children[0]); }
		/**
		 * Encodes CmdArgs ::= CmdArgs as a one-argument function type, applied first to the
		 * argument type and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")); }
		@Override public String toString() { return "silver:compiler:analysis:warnings:exporting:dumpExportGraphFlag"; }
	}
}
