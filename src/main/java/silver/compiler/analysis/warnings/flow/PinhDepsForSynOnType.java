/*
 * Computes which inherited attributes a synthesized attribute named syn depends on when it is
 * taken from a value of type t. The result is a pair of an optional set of inherited-attribute
 * names and a list of type variables. For a nonterminal, or a decorated type wrapping a
 * nonterminal, the answer comes from the flow graphs through inhDepsForSyn, and the list is empty.
 * For any other type, the type's name is looked up in the occurs-on dependency tables that the
 * local contexts decoration synthesizes. Each call decorates a fresh node, and every part of the
 * result is a thunk, so no lookup runs until the caller forces it.
 */
package silver.compiler.analysis.warnings.flow;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import java.util.TreeMap;

import silver.compiler.definition.flow.driver.PinhDepsForSyn;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Plus_List;
import silver.core.NPair;
import silver.core.Pjust;
import silver.core.Plookup;
import silver.core.PlookupAll;
import silver.core.Ppair;
import silver.util.treeset.PfromList;

public final class PinhDepsForSynOnType extends FunctionNode {
	/**
	 * Positional indices of the five children, in the same order used by the constructor,
	 * getChild, getNameOfChild and Factory.invoke.
	 */
	public static final int i_syn = 0;
	public static final int i_t = 1;
	public static final int i_flow = 2;
	public static final int i_ns = 3;
	public static final int i_env = 4;
	/**
	 * The local-attribute count is kept in Init, and every array sized by num_local_attrs below is
	 * indexed by that same local attribute number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType;
	public static final String occurs_local[] = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final boolean localDecorable[] = new boolean[num_local_attrs];
	public static final common.Lazy localAttributes[] = new common.Lazy[num_local_attrs];
	public static final common.Lazy localDecSites[] = new common.Lazy[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Child 1 is the only decorable child, so it alone gets a slot array sized to the
		// inherited attributes of Type. The other four entries stay null.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk. The
	 * getter demands it and writes the result back, so later reads skip evaluation.
	 */
	private Object child_syn;
	public final StringCatter getChild_syn() {
		return (StringCatter)(child_syn = common.Util.demand(child_syn));
	}
	private Object child_t;
	public final silver.compiler.definition.type.NType getChild_t() {
		return (silver.compiler.definition.type.NType)(child_t = common.Util.demand(child_t));
	}
	private Object child_flow;
	public final TreeMap<Object, common.ConsCell> getChild_flow() {
		return (TreeMap<Object, common.ConsCell>)(child_flow = common.Util.demand(child_flow));
	}
	private Object child_ns;
	public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
		return (silver.compiler.definition.env.NNamedSignature)(child_ns = common.Util.demand(child_ns));
	}
	private Object child_env;
	public final silver.compiler.definition.env.NEnv getChild_env() {
		return (silver.compiler.definition.env.NEnv)(child_env = common.Util.demand(child_env));
	}
	/**
	 * Children are stored unevaluated, and nothing is forced until a getter or the decorated
	 * context asks for it.
	 */
	public PinhDepsForSynOnType(final Object c_syn, final Object c_t, final Object c_flow, final Object c_ns, final Object c_env) {
		super();
		this.child_syn = c_syn;
		this.child_t = c_t;
		this.child_flow = c_flow;
		this.child_ns = c_ns;
		this.child_env = c_env;
		
	}
	@Override
	public String getNameOfChild(int i) {
		switch(i) {
			case 0: return "syn";
			case 1: return "t";
			case 2: return "flow";
			case 3: return "ns";
			case 4: return "env";
			default: return null;
		}
	}
	/**
	 * Only the type child is decorated, because invoke reads its synthesized attributes
	 * isNonterminal, isDecorated, decoratedType and typeName.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			case 3: return false;
			case 4: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_syn();
			case 1: return getChild_t();
			case 2: return getChild_flow();
			case 3: return getChild_ns();
			case 4: return getChild_env();
			default: return null;
		}
	}
	/**
	 * Returns the stored child as is, which may still be a thunk, unlike getChild, which forces
	 * and caches it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_syn;
			case 1: return this.child_t;
			case 2: return this.child_flow;
			case 3: return this.child_ns;
			case 4: return this.child_env;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public common.Lazy getChildDecSite(int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
	@Override
	public boolean isLocalDecorable(final int attr) {
		return localDecorable[attr];
	}
	@Override
	public common.Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:analysis:warnings:flow:inhDepsForSynOnType";
	}
	public static final NodeFactory<NPair> factory = new Factory();
	/**
	 * Lets the function be passed as a value: children are forwarded to invoke by position, and
	 * annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NPair> {
		public Factory() { }
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PinhDepsForSynOnType.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		/**
		 * Builds the curried type String -> Type -> Map String (Graph String) -> NamedSignature ->
		 * Env -> Pair (Maybe (Set String)) [TyVar] by applying the five-argument function type to
		 * each argument type in turn, then the result type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{
				}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
		}
		@Override
		public final String toString() { return "silver:compiler:analysis:warnings:flow:inhDepsForSynOnType"; }
	}
	/**
	 * Decorating first gives a context through which children are read lazily and the local
	 * contexts attribute can be reached.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_syn, final Object c_t, final Object c_flow, final Object c_ns, final Object c_env) {
		try {
			final DecoratedNode context = (new PinhDepsForSynOnType(c_syn, c_t, c_flow, c_ns, c_env)).decorate(originCtx);
			// The lookup branch is taken only when t is not a nonterminal and is not a decorated
			// type whose decoratedType is a nonterminal. Because || short-circuits, decoratedType
			// is only copied and decorated when isDecorated is true, and it is decorated with no
			// inherited attributes just to read isNonterminal. A decorated nonterminal fails the
			// test at one conjunct or the other, so either way it reaches the inhDepsForSyn
			// branch.
			return ((!(Boolean)context.childDecorated(1)
					.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)) && (!((Boolean)context.childDecorated(1)
					.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)) || (!(Boolean)((Decorable)originCtx.attrAccessCopy((silver.compiler.definition.type.NType)context.childDecorated(1)
					.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type)))
					.decorate(context,
						null,
						null)
					.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)))) ? 
				new Ppair(
					false,
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// First component: lookup finds syn in the pairs that lookupAll
							// returns for the type name, and Maybe's map then applies fromList. A
							// missing entry stays nothing, and a found list such as ["a", "b",
							// "a"] becomes a set of names ordered by Ord String.
							return new Isilver_core_Functor_silver_core_Maybe()
								.getMember_map()
								.invoke(originCtx, new Object[] {
									PfromList.getFactory(new Isilver_core_Ord_String()),
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return Plookup.invoke(
												originCtx,
												new Isilver_core_Eq_String(),
												context.childAsIsLazy(0),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// lookupAll gathers every entry keyed by the type's
														// name, so several occurs-on contexts for one type
														// all contribute candidates for syn.
														return PlookupAll.invoke(
															originCtx,
															new Isilver_core_Eq_String(),
															context.childDecoratedSynthesizedLazy(1,
																silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type),
															new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	// The dependency table is read from the decorated
																	// local contexts attribute, not from the ns or env
																	// children directly.
																	return context.localDecorated(Init.silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType)
																		.synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
																}
															}));
													}
												}));
										}
									})}, null);
						}
					}),
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Second component: every list stored for syn, under every entry for
							// the type name, is joined with the list monoid's concat. Two matches
							// [a] and [b, c] give [a, b, c], and no match gives an empty list
							// rather than a failure.
							return ((NodeFactory)common.Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())
								.getMember_concat()))
								.invoke(originCtx, new Object[] {
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return PlookupAll.invoke(
												originCtx,
												new Isilver_core_Eq_String(),
												context.childAsIsLazy(0),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return PlookupAll.invoke(
															originCtx,
															new Isilver_core_Eq_String(),
															context.childDecoratedSynthesizedLazy(1,
																silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type),
															new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	// This uses the set-dependency table
																	// occursContextInhSetDeps, not the
																	// occursContextInhDeps table used by the first
																	// component.
																	return context.localDecorated(Init.silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType)
																		.synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts);
																}
															}));
													}
												}));
										}
									})}, null);
						}
					})) : 
				new Ppair(
					false,
					new Pjust(
						false,
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Nonterminal case: the dependencies come from inhDepsForSyn over
								// the flow graphs, keyed by the type's name. They are always
								// wrapped in just, and no type variables are reported.
								return PinhDepsForSyn.invoke(originCtx, context.childAsIsLazy(0),
									context.childDecoratedSynthesizedLazy(1,
										silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type),
									context.childAsIsLazy(2));
							}
						})),
					common.ConsCell.nil);
		} catch (final Throwable t) {
			// This catches failures raised while decorating and building the pair. Errors inside
			// the returned thunks surface later, when the caller forces them, outside this
			// handler.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:inhDepsForSynOnType", t);
		}
	}
}
