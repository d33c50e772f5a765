/*
 * A FlowDef node built by the anonScrutineeEq production, with eight lazily held children. They
 * are a production name, fName, a type name, a Boolean, a list of Strings (refSet), a grammar
 * name, a Location and a list of FlowVertex values (deps). initProductionAttributeDefinitions
 * defines three synthesized attributes. flowEdges pairs one anonEqVertex for fName with each
 * vertex in deps. prodGraphContribs and anonScrutineeTreeContribs are collection attributes, and
 * this production sets the base value of each to a one-element list. The Prodleton and Factory
 * build nodes from reified ASTs or from raw child arrays.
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
 * Production silver:compiler:definition:flow:ast:anonScrutineeEq. The equation for anonymous scrutinee fName (of type typeName, at loc in grammar gram) in production prod. refSet is the set of inherited attributes the scrutinee is given.
 */
public final class PanonScrutineeEq extends NFlowDef {
	/**
	 * The indices 0 to 7 must match childNames, the reify type list and both getChild switches.
	 */
	public static final int i_prod = 0;
	public static final int i_fName = 1;
	public static final int i_typeName = 2;
	public static final int i_isNt = 3;
	public static final int i_refSet = 4;
	public static final int i_gram = 5;
	public static final int i_loc = 6;
	public static final int i_deps = 7;
	public static final String[] childNames = {"prod", "fName", "typeName", "isNt", "refSet", "gram", "loc", "deps"};
	public static final String[] childTypes = {null, null, null, null, null, null, null, null};
	/**
	 * These slots are shared by all instances and filled by initProductionAttributeDefinitions.
	 * The two collection slots hold attribute objects and not plain lambdas.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final RTTIManager.Prodleton<PanonScrutineeEq> prodleton = new Prodleton();
	public static final NodeFactory<NFlowDef> factory = new Factory();
	/**
	 * Each field keeps what the constructor was given until its getter demands and caches it.
	 */
	private Object child_prod;
	private Object child_fName;
	private Object child_typeName;
	private Object child_isNt;
	private Object child_refSet;
	private Object child_gram;
	private Object child_loc;
	private Object child_deps;

	public PanonScrutineeEq(final boolean isUnique, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNt, final Object c_refSet, final Object c_gram, final Object c_loc, final Object c_deps) {
		super(isUnique);
		child_prod = c_prod;
		child_fName = c_fName;
		child_typeName = c_typeName;
		child_isNt = c_isNt;
		child_refSet = c_refSet;
		child_gram = c_gram;
		child_loc = c_loc;
		child_deps = c_deps;
	}
	public PanonScrutineeEq(final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNt, final Object c_refSet, final Object c_gram, final Object c_loc, final Object c_deps) { this(false, c_prod, c_fName, c_typeName, c_isNt, c_refSet, c_gram, c_loc, c_deps); }
	public final StringCatter getChild_prod() {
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
	/**
	 * isNt is cast to Boolean. None of the attribute definitions in this file reads it.
	 */
	public final Boolean getChild_isNt() {
		final Boolean result = (Boolean)Util.demand(child_isNt);
		child_isNt = result;
		return result;
	}
	/**
	 * refSet and deps are ConsCell lists, matching the [String] and [FlowVertex] types used in
	 * reify.
	 */
	public final ConsCell getChild_refSet() {
		final ConsCell result = (ConsCell)Util.demand(child_refSet);
		child_refSet = result;
		return result;
	}
	public final StringCatter getChild_gram() {
		final StringCatter result = (StringCatter)Util.demand(child_gram);
		child_gram = result;
		return result;
	}
	/**
	 * The Location child is demanded and cached like the others, although no attribute defined
	 * here reads it.
	 */
	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation)Util.demand(child_loc);
		child_loc = result;
		return result;
	}
	public final ConsCell getChild_deps() {
		final ConsCell result = (ConsCell)Util.demand(child_deps);
		child_deps = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:anonScrutineeEq"; }
	@Override public int getNumberOfChildren() { return 8; }
	/**
	 * Demands the child. Indices outside 0 to 7 return null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prod(); case 1: return getChild_fName(); case 2: return getChild_typeName(); case 3: return getChild_isNt(); case 4: return getChild_refSet(); case 5: return getChild_gram(); case 6: return getChild_loc(); case 7: return getChild_deps(); default: return null; } }
	/**
	 * Returns the stored field as is, without demanding it.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prod; case 1: return child_fName; case 2: return child_typeName; case 3: return child_isNt; case 4: return child_refSet; case 5: return child_gram; case 6: return child_loc; case 7: return child_deps; default: return null; } }
	/**
	 * There is no bounds check, so a bad index throws instead of returning null.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * None of the eight children is decorable, so none has a decoration site.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"); }
	/**
	 * The production has no annotations, so this is returned unchanged.
	 */
	@Override public PanonScrutineeEq updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PanonScrutineeEq> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// flowEdges maps over deps (child 7) with the List functor's map, turning each vertex v
		// into pair(anonEqVertex(fName), v). For example, deps [a, b] gives [pair(e, a), pair(e,
		// b)], where each e is a fresh anonEqVertex built from fName. Empty deps gives an empty
		// list. fName is passed lazily through childAsIsLazy, so it is not demanded when the edges
		// are built.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = context -> new silver.core.Isilver_core_Functor_List().getMember_map().invoke(context.originCtx, new Object[] {new NodeFactory<silver.core.NPair>() {
					@Override
					public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
						return new silver.core.Ppair(false, new PanonEqVertex(false, context.childAsIsLazy(1)), args[0]);
					}
					@Override
					public final TypeRep getType() {
						// The function type the map sees: FlowVertex -> Pair<FlowVertex,
						// FlowVertex>.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
					}
				}, context.childAsIsLazy(7)}, null);
		// The collection attribute object is created only when the slot is empty. Running this
		// method again keeps the existing object, and setBase only replaces its base.
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(context -> new ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(0), ((NFlowDef)context.undecorate())), ConsCell.nil));
		// The same create-if-absent step as for prodGraphContribs.
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAanonScrutineeTreeContribs(Init.silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(context -> new ConsCell(new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pcrossnames.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1)); } }), context.childAsIsLazy(4)), ConsCell.nil));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PanonScrutineeEq> {
		@Override
		public PanonScrutineeEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The AST must unify with FlowDef, have exactly 8 children and carry no annotations.
			// Otherwise a SilverError is thrown before any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:anonScrutineeEq AST.");
			if (childASTs.length != 8) throw new SilverError("Production silver:compiler:definition:flow:ast:anonScrutineeEq expected 8 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:anonScrutineeEq expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[8];
			// This gives the target type for each child in order: three Strings, then Boolean,
			// [String], String, Location and [FlowVertex].
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("Boolean"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), new BaseTypeRep("String"), new BaseTypeRep("silver:core:Location"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))};
			for (int i = 0; i < 8; i++) {
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonScrutineeEq", childNames[i], 8, i, e); }
			}
			// annos is null, which is acceptable because constructDirect does not read it.
			return constructDirect(c, null);
		}
		@Override public PanonScrutineeEq constructDirect(final Object[] children, final Object[] annos) { return new PanonScrutineeEq(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:anonScrutineeEq"; }
		@Override public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }
		/**
		 * The textual signature lists the same eight types as the types array above, in the same
		 * order.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowDef ::= String String String Boolean [String] String silver:core:Location [silver:compiler:definition:flow:ast:FlowVertex])"; }
		@Override public int getChildCount() { return 8; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFlowDef> {
		@Override public NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PanonScrutineeEq(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		/**
		 * This is a nested AppTypeRep: an 8-argument function type applied to each child type in
		 * order, then to FlowDef.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:anonScrutineeEq"; }
	}
}
