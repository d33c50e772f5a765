/*
 * Represents one flow definition node with five lazily held children, and defines once per class
 * how three of its synthesized attributes are computed. initProductionAttributeDefinitions fills
 * the static synthesizedAttributes table that every instance shares. flowEdges pairs a
 * PlocalEqVertex built from fName with each vertex in deps. The two collection attributes each get
 * a base list holding one pair, keyed by prod or by crossnames(prod, fName), whose value is this
 * node. Prodleton rebuilds a node from a reflected AST after checking its type, arity and
 * annotations, and Factory builds one from an argument array; both pass isUnique false.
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
 * Production silver:compiler:definition:flow:ast:localEq. The equation for local fName (of type typeName) in production prod, with its dependencies; isFwrd marks a forward production attribute.
 */
public final class PlocalEq extends NFlowDef {
	/**
	 * Child indices, in the same order as childNames, getChild, getChildLazy and the children
	 * arrays read by Prodleton and Factory.
	 */
	public static final int i_prod = 0;
	public static final int i_fName = 1;
	public static final int i_typeName = 2;
	public static final int i_isFwrd = 3;
	public static final int i_deps = 4;
	public static final String[] childNames = {"prod", "fName", "typeName", "isFwrd", "deps"};
	/**
	 * Every entry is null, and isChildDecorable returns false for every index, so no child is
	 * decorated by this node.
	 */
	public static final String[] childTypes = {null, null, null, null, null};
	/**
	 * Indexed by Init constants and shared by all instances. Entries are assigned in
	 * initProductionAttributeDefinitions, which must have run before getSynthesized is asked for
	 * those attributes.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; this class never fills the rows, so they stay null unless code elsewhere
	 * sets them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final RTTIManager.Prodleton<PlocalEq> prodleton = new Prodleton();
	public static final NodeFactory<NFlowDef> factory = new Factory();
	/**
	 * Each child field holds either a ready value or something Util.demand can force. The matching
	 * getter overwrites the field with the forced result, so later reads skip evaluation.
	 */
	private Object child_prod;
	private Object child_fName;
	private Object child_typeName;
	private Object child_isFwrd;
	private Object child_deps;

	/**
	 * isUnique goes to the NFlowDef superclass; the children are stored as given, with no forcing
	 * or type check.
	 */
	public PlocalEq(final boolean isUnique, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isFwrd, final Object c_deps) {
		super(isUnique);
		child_prod = c_prod;
		child_fName = c_fName;
		child_typeName = c_typeName;
		child_isFwrd = c_isFwrd;
		child_deps = c_deps;
	}
	public PlocalEq(final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isFwrd, final Object c_deps) { this(false, c_prod, c_fName, c_typeName, c_isFwrd, c_deps); }
	public final StringCatter getChild_prod() {
		// Forces and casts the stored child, so a child of the wrong type fails here with
		// ClassCastException, not at construction.
		final StringCatter result = (StringCatter)Util.demand(child_prod);
		child_prod = result;
		return result;
	}
	public final StringCatter getChild_fName() {
		final StringCatter result = (StringCatter)Util.demand(child_fName);
		child_fName = result;
		return result;
	}
	public final StringCatter getChild_typeName() {
		final StringCatter result = (StringCatter)Util.demand(child_typeName);
		child_typeName = result;
		return result;
	}
	public final Boolean getChild_isFwrd() {
		final Boolean result = (Boolean)Util.demand(child_isFwrd);
		child_isFwrd = result;
		return result;
	}
	/**
	 * Forces only the outer list cell; the FlowVertex elements stay as they are until something
	 * reads them.
	 */
	public final ConsCell getChild_deps() {
		final ConsCell result = (ConsCell)Util.demand(child_deps);
		child_deps = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:localEq"; }
	@Override public int getNumberOfChildren() { return 5; }
	/**
	 * Goes through the getters, so the child is forced and cached; an index outside 0..4 returns
	 * null instead of throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prod(); case 1: return getChild_fName(); case 2: return getChild_typeName(); case 3: return getChild_isFwrd(); case 4: return getChild_deps(); default: return null; } }
	/**
	 * Returns the raw field without forcing, which is the unevaluated child or, once a getter has
	 * run, the cached value.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prod; case 1: return child_fName; case 2: return child_typeName; case 3: return child_isFwrd; case 4: return child_deps; default: return null; } }
	/**
	 * Indexes the array directly, so an index outside 0..4 throws ArrayIndexOutOfBoundsException,
	 * unlike getChild.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"); }
	/**
	 * The production has no annotations, so the same node is returned unchanged.
	 */
	@Override public PlocalEq updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PlocalEq> getProdleton() { return prodleton; }

	/**
	 * Writes into the static table shared by all instances, so it must run before any node of this
	 * class has these attributes demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// flowEdges maps over deps (child 4) and yields one pair per dependency: a new
		// PlocalEqVertex for fName (child 1), then that dependency. For example, fName "x" with
		// deps [a, b] gives [(localEqVertex "x", a), (localEqVertex "x", b)], and an empty deps
		// list gives an empty list.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = context -> new silver.core.Isilver_core_Functor_List().getMember_map().invoke(context.originCtx, new Object[] {new NodeFactory<silver.core.NPair>() {
					@Override
					public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
						// fName is passed through childAsIsLazy, so it is not forced until the new
						// vertex reads it; args[0] is the current element of deps.
						return new silver.core.Ppair(false, new PlocalEqVertex(false, context.childAsIsLazy(1)), args[0]);
					}
					@Override
					public final TypeRep getType() {
						// Declared type of the mapping function: one FlowVertex in, a Pair of two
						// FlowVertex values out.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
					}
				}, context.childAsIsLazy(4)}, null);
		// The collection attribute object is created only when the slot is still empty, so a
		// second call reuses the existing object instead of replacing it.
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(context -> new ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(0), ((NFlowDef)context.undecorate())), ConsCell.nil));
		// Same create-only-if-empty step, here for localTreeContribs.
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAlocalTreeContribs(Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(context -> new ConsCell(new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pcrossnames.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1)); } }), ((NFlowDef)context.undecorate())), ConsCell.nil));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlocalEq> {
		@Override
		public PlocalEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the requested type must unify with FlowDef, there must be
			// exactly five children, and there must be no annotation names. Any failure throws
			// SilverError before any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localEq AST.");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:flow:ast:localEq expected 5 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:localEq expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Expected child types in child order: three Strings, one Boolean and a list of
			// FlowVertex, matching getTypeUnparse.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("Boolean"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))};
			for (int i = 0; i < 5; i++) {
				// Children are reified in index order. The first failure is rethrown as
				// ChildReifyTraceException with the child's name and index, and later children are
				// not attempted.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", childNames[i], 5, i, e); }
			}
			return constructDirect(c, null);
		}
		/**
		 * Reads only the first five entries of children and ignores annos.
		 */
		@Override public PlocalEq constructDirect(final Object[] children, final Object[] annos) { return new PlocalEq(false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:localEq"; }
		@Override public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowDef ::= String String String Boolean [silver:compiler:definition:flow:ast:FlowVertex])"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFlowDef> {
		/**
		 * originCtx and annotations are ignored; the node is built from children[0..4] with
		 * isUnique false.
		 */
		@Override public NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlocalEq(false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * Curried type over five arguments (String, String, String, Boolean, list of FlowVertex)
		 * that returns FlowDef.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:localEq"; }
	}
}
