/*
 * Represents one implFlowDef node, which records that production prod implements dispatch
 * signature dispatchSig. Its four undecorated children are held lazily and resolved the first time
 * each getter reads them. Its attribute equations, installed by initProductionAttributeDefinitions
 * into the class-wide synthesizedAttributes table, add no flow edges. Instead they add a (prod,
 * this node) pair to prodGraphContribs and a (dispatchSig, this node) pair to implTreeContribs.
 * Prodleton rebuilds the node from an AST, checking result type, child count and annotations
 * before reifying each child against its declared Silver type, while Factory builds it directly
 * from an argument array, taking children in declaration order.
 */
package silver.compiler.definition.flow.ast;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;

/**
 * Production silver:compiler:definition:flow:ast:implFlowDef. Production prod implements dispatch signature dispatchSig, passing its children sigNames; extraSigNts pairs each extra child with its nonterminal.
 */
public final class PimplFlowDef extends NFlowDef {
	/**
	 * Child positions used by getChild, getChildLazy and the context.childAsIsLazy calls below: 0
	 * is dispatchSig and 1 is prod, so those literal numbers must stay in step with this order.
	 */
	public static final int i_dispatchSig = 0;
	public static final int i_prod = 1;
	public static final int i_sigNames = 2;
	public static final int i_extraSigNts = 3;
	/**
	 * Indexed by the same positions as the i_ constants; getNameOfChild and the reify error path
	 * look names up here.
	 */
	public static final String[] childNames = {"dispatchSig", "prod", "sigNames", "extraSigNts"};
	public static final String[] childTypes = {null, null, null, null};
	/**
	 * Shared by every instance: slots are filled once by initProductionAttributeDefinitions and
	 * read through getSynthesized, and any slot it never fills stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One entry per child, each left null; isChildDecorable is false for all four, so no
	 * inherited-attribute equations are supplied for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final RTTIManager.Prodleton<PimplFlowDef> prodleton = new Prodleton();
	public static final NodeFactory<NFlowDef> factory = new Factory();
	/**
	 * Each child field starts as whatever the caller passed, possibly a not-yet-evaluated value,
	 * and is overwritten by its resolved value the first time its getter runs.
	 */
	private Object child_dispatchSig;
	private Object child_prod;
	private Object child_sigNames;
	private Object child_extraSigNts;

	/**
	 * isUnique goes to the superclass unchanged; the four-argument form below passes false.
	 */
	public PimplFlowDef(final boolean isUnique, final Object c_dispatchSig, final Object c_prod, final Object c_sigNames, final Object c_extraSigNts) {
		super(isUnique);
		child_dispatchSig = c_dispatchSig;
		child_prod = c_prod;
		child_sigNames = c_sigNames;
		child_extraSigNts = c_extraSigNts;
	}
	public PimplFlowDef(final Object c_dispatchSig, final Object c_prod, final Object c_sigNames, final Object c_extraSigNts) { this(false, c_dispatchSig, c_prod, c_sigNames, c_extraSigNts); }
	/**
	 * Resolves child 0 with Util.demand, casts it to StringCatter and stores it back, so later
	 * reads skip resolution; a child of another type fails here with ClassCastException.
	 */
	public final StringCatter getChild_dispatchSig() {
		final StringCatter result = (StringCatter)Util.demand(child_dispatchSig);
		child_dispatchSig = result;
		return result;
	}
	public final StringCatter getChild_prod() {
		final StringCatter result = (StringCatter)Util.demand(child_prod);
		child_prod = result;
		return result;
	}
	/**
	 * The cast is to ConsCell because the child is a Silver list; caching follows the same
	 * write-back pattern as the string getters.
	 */
	public final ConsCell getChild_sigNames() {
		final ConsCell result = (ConsCell)Util.demand(child_sigNames);
		child_sigNames = result;
		return result;
	}
	public final ConsCell getChild_extraSigNts() {
		final ConsCell result = (ConsCell)Util.demand(child_extraSigNts);
		child_extraSigNts = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:implFlowDef"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Forces the child through its getter, so the cached field is updated; any index other than 0
	 * to 3 yields null rather than an error.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_dispatchSig(); case 1: return getChild_prod(); case 2: return getChild_sigNames(); case 3: return getChild_extraSigNts(); default: return null; } }
	/**
	 * Unlike getChild, returns the field as stored, which may still be unevaluated, and does not
	 * force it.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_dispatchSig; case 1: return child_prod; case 2: return child_sigNames; case 3: return child_extraSigNts; default: return null; } }
	/**
	 * Out-of-range indexes throw ArrayIndexOutOfBoundsException here, unlike getChild.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"); }
	/**
	 * The production declares no annotations, so there is nothing to replace and the same node is
	 * returned.
	 */
	@Override public PimplFlowDef updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PimplFlowDef> getProdleton() { return prodleton; }

	/**
	 * Must run before any instance's attributes are demanded, since it fills the shared table that
	 * getSynthesized reads.
	 */
	static void initProductionAttributeDefinitions() {
		// implFlowDef adds no edges to the flow graph; its equation is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = context -> ConsCell.nil;
		// The collection object is created only when the slot is empty, so an existing one, with
		// anything already attached, is kept. setBase then gives it a one-element list pairing
		// child 1 (prod, passed lazily) with this node undecorated; for example, prod "p" yields
		// [pair("p", node)].
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(context -> new ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(1), ((NFlowDef)context.undecorate())), ConsCell.nil));
		// Same pattern for implTreeContribs, but keyed by child 0, so the single pair is
		// (dispatchSig, this node).
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAimplTreeContribs(Init.silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(context -> new ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(0), ((NFlowDef)context.undecorate())), ConsCell.nil));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PimplFlowDef> {
		@Override
		public PimplFlowDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			// Rejects the request when the expected type does not unify with FlowDef, before any
			// child is examined.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:implFlowDef AST.");
			// Worked case: an AST with three children stops here with "expected 4 child(ren), but
			// got 3.".
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:flow:ast:implFlowDef expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:implFlowDef expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			// Declared Silver types in child order: String, String, [String] and [Pair<String
			// String>]; each guides reification of the matching child AST.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("String"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))};
			for (int i = 0; i < 4; i++) {
				// A failure while reifying child i is rethrown wrapped with the production name,
				// the child's name and its index, so the error points at the bad child.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:implFlowDef", childNames[i], 4, i, e); }
			}
			// No annotations exist, so null is passed for them.
			return constructDirect(c, null);
		}
		/**
		 * Children are taken in array order, so children[0] must be dispatchSig through
		 * children[3] extraSigNts; annos is ignored.
		 */
		@Override public PimplFlowDef constructDirect(final Object[] children, final Object[] annos) { return new PimplFlowDef(false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:implFlowDef"; }
		@Override public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowDef ::= String String [String] [silver:core:Pair<String String>])"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFlowDef> {
		/**
		 * originCtx and annotations are unused; a new non-unique node is built from the four
		 * children in order.
		 */
		@Override public NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PimplFlowDef(false, children[0], children[1], children[2], children[3]); }
		/**
		 * Curried function type: the arguments String, String, [String] and [Pair<String String>]
		 * are applied one by one to a FunctionTypeRep of arity 4, yielding FlowDef.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:implFlowDef"; }
	}
}
