/*
 * Sets up the type grammar at start-up. It numbers the attribute slots of Type, Kind, Context,
 * PolyType, Substitution and TyVar, writes their names into the nonterminals' tables, installs
 * default and application-type equations, and registers nonterminals, productions and occurrences
 * with the runtime type manager. initAllStatics, init and postInit are each guarded to run once,
 * and each first runs silver.core's matching phase. It also holds three global functions, each a
 * Thunk around a lambda that builds a factory, plus two helpers that split a type with
 * NType.appBase to find function input and output types.
 */
package silver.compiler.definition.type;

import common.*;

public class Init {
	/**
	 * Each flag is set at the start of its phase, so a second call, including one that comes back
	 * through a dependency, returns at once.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * Per-nonterminal counters start at zero, and every slot declaration below takes the current
	 * value and then increments it, so slots follow declaration order. For Type's synthesized
	 * slots this gives asDecoratedType 0, baseType 1, decoratedType 2, flatRenamed 3 and so on, up
	 * to unifyInstanceDecorable 15. Its inherited slots are boundVariables 0 and substitution 1.
	 * The counters are public and not final, so other classes can take later slots on the same
	 * nonterminals.
	 */
	public static int count_inh__ON__Context = 0;
	public static int count_inh__ON__Kind = 0;
	public static int count_inh__ON__PolyType = 0;
	public static int count_inh__ON__Substitution = 0;
	public static int count_inh__ON__TyVar = 0;
	public static int count_inh__ON__Type = 0;
	/**
	 * These four local counters are declared here, but nothing in this class increments them, so
	 * each stays at 0 unless code elsewhere does.
	 */
	public static int count_local__ON__silver_compiler_definition_type_annoOccursContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_appType = 0;
	public static int count_local__ON__silver_compiler_definition_type_inhOccursContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_synOccursContext = 0;
	public static int count_syn__ON__Context = 0;
	public static int count_syn__ON__Kind = 0;
	public static int count_syn__ON__PolyType = 0;
	public static int count_syn__ON__Substitution = 0;
	public static int count_syn__ON__TyVar = 0;
	public static int count_syn__ON__Type = 0;
	/**
	 * Slots on different nonterminals count on their own. Kind gets synthesized argKinds 0 and
	 * isEqual 1 and inherited compareTo 0. PolyType gets boundVars 0, contexts 1, isNonterminal 2,
	 * monoType 3, typerep 4 and isEqual 5, with inherited compareTo 0. Substitution gets only
	 * failure 0.
	 */
	public static final int silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
	public static final int silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	/**
	 * Context has inherited boundVariables 0 and compareTo 1, and synthesized freeVariables 0 and
	 * isEqual 1. The same attribute name on Type takes its own slot from Type's counters.
	 */
	public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
	public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
	public static final int silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
	public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
	public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	/**
	 * compareTo occurs as an inherited attribute on Context, Kind and PolyType, while isEqual is
	 * synthesized on those same three.
	 */
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Kind = count_inh__ON__Kind++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_PolyType = count_inh__ON__PolyType++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	/**
	 * This takes no new slot: it copies the index that the env grammar's Init assigned for
	 * inputTypes on NamedSignature. Reading it initialises that class if it has not been
	 * initialised yet.
	 */
	public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature = silver.compiler.definition.env.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature;
	/**
	 * incrementAndGet makes the first fresh variable id 1, and the atomic counter gives each call
	 * its own id even when calls run concurrently.
	 */
	private static final java.util.concurrent.atomic.AtomicInteger nextVarId = new java.util.concurrent.atomic.AtomicInteger();
	/** A fresh type variable of the given kind. */
	public static final Thunk<Object> global_freshTyVar = new Thunk<Object>(() -> new NodeFactory<NTyVar>() {
		// Each call builds a new tyVar node with the kind argument as given and the next id, so
		// two calls with the same kind still give different variables.
		@Override public NTyVar invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return new PtyVar(false, args[0], nextVarId.incrementAndGet()); }
		// Declared as a one-argument function from Kind to TyVar, matching the single argument
		// read above.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:TyVar")); }
		@Override public String toString() { return "silver:compiler:definition:type:freshTyVar"; }
	});
	/** A type applied to a list of argument types, left to right. */
	public static final Thunk<Object> global_appTypes = new Thunk<Object>(() -> new NodeFactory<NType>() {
		// Folds the argument list from the left, wrapping the result so far in a new appType at
		// each step. appTypes(f, [a, b]) builds appType(appType(f, a), b), and an empty list
		// leaves f itself. Each list element is passed through headLazy rather than demanded, and
		// each appType gets a fresh construction origin from the caller's origin context.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
			Object r = args[0];
			for (ConsCell c = (ConsCell) Util.demand(args[1]); !c.nil(); c = c.tail()) r = new PappType(originCtx.makeNewConstructionOrigin(true), r, c.headLazy());
			// The result is demanded only here, which also forces f when the list is empty.
			return (NType) Util.demand(r);
		}
		// Declared as a two-argument function from a Type and a list of Types to a Type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:appTypes"; }
	});
	/** The kind of a type constructor taking the given number of type arguments. */
	public static final Thunk<Object> global_constructorKind = new Thunk<Object>(() -> new NodeFactory<NKind>() {
		// The count argument is demanded and cast to Integer, and PprettyKind.constructorKind
		// builds the kind from it.
		@Override public NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PprettyKind.constructorKind(originCtx, (Integer) Util.demand(args[0])); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
		@Override public String toString() { return "silver:compiler:definition:type:constructorKind"; }
	});
	/**
	 * appBase returns the base of t and fills args with the types applied to it. Only a
	 * functionType base yields inputs: the first min(params, args.size()) arguments, consed from
	 * the back so they keep their order. With two parameters and args [A, B, C] the result is [A,
	 * B]. With args [A] it is [A], and for any other base it is the empty list.
	 */
	private static ConsCell inputs(final NType t) {
		final java.util.ArrayList<NType> args = new java.util.ArrayList<>();
		final NType b = NType.appBase(t, args);
		ConsCell r = ConsCell.nil;
		if (b instanceof PfunctionType) for (int i = Math.min(((PfunctionType) b).getChild_params(), args.size()) - 1; i >= 0; i--) r = new ConsCell(args.get(i), r);
		return r;
	}
	/**
	 * For a functionType base, the output is the last applied argument, but only when there are
	 * more arguments than positional plus named parameters; otherwise the result is a new error
	 * type. With two positional parameters and one named one, four arguments give the fourth,
	 * while three give the error type. A base that is not a function type returns t unchanged.
	 */
	private static NType output(final NType t) {
		final java.util.ArrayList<NType> args = new java.util.ArrayList<>();
		final NType b = NType.appBase(t, args);
		return b instanceof PfunctionType ? (args.size() > ((PfunctionType) b).getChild_params() + ((PfunctionType) b).getChild_namedParams().length() ? args.get(args.size() - 1) : new PerrorType(false)) : t;
	}

	/**
	 * Only silver.core's statics are needed first. The flag is set before that call so a cycle
	 * back here ends immediately.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
	}

	/**
	 * Within init, the name tables are filled first, then silver.core's init runs, and only then
	 * are production equations and defaults installed, so every slot already has its name when
	 * equations are set.
	 */
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Registers the six nonterminals, then each production in the same order that
	 * initProductionAttributeDefinitions sets them up, then one occurrence for every slot declared
	 * above. The boolean is true only for occurrences whose slot came from an inherited counter
	 * (boundVariables, substitution and compareTo). It is false for every synthesized slot.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		RTTIManager.registerNonterminal(NType.nonterminalton);
		RTTIManager.registerNonterminal(NKind.nonterminalton);
		RTTIManager.registerNonterminal(NContext.nonterminalton);
		RTTIManager.registerNonterminal(NPolyType.nonterminalton);
		RTTIManager.registerNonterminal(NSubstitution.nonterminalton);
		RTTIManager.registerNonterminal(NTyVar.nonterminalton);
		RTTIManager.registerProduction(PvarType.prodleton);
		RTTIManager.registerProduction(PskolemType.prodleton);
		RTTIManager.registerProduction(PintType.prodleton);
		RTTIManager.registerProduction(PboolType.prodleton);
		RTTIManager.registerProduction(PfloatType.prodleton);
		RTTIManager.registerProduction(PstringType.prodleton);
		RTTIManager.registerProduction(PterminalIdType.prodleton);
		RTTIManager.registerProduction(PerrorType.prodleton);
		RTTIManager.registerProduction(PterminalType.prodleton);
		RTTIManager.registerProduction(PnonterminalType.prodleton);
		RTTIManager.registerProduction(PdecoratedType.prodleton);
		RTTIManager.registerProduction(PinhSetType.prodleton);
		RTTIManager.registerProduction(PfunctionType.prodleton);
		RTTIManager.registerProduction(PdispatchType.prodleton);
		RTTIManager.registerProduction(PtyVarNamed.prodleton);
		RTTIManager.registerProduction(PtyVar.prodleton);
		RTTIManager.registerProduction(PstarKind.prodleton);
		RTTIManager.registerProduction(PinhSetKind.prodleton);
		RTTIManager.registerProduction(ParrowKind.prodleton);
		RTTIManager.registerProduction(PinstContext.prodleton);
		RTTIManager.registerProduction(PinhSubsetContext.prodleton);
		RTTIManager.registerProduction(PtypeableContext.prodleton);
		RTTIManager.registerProduction(PtypeErrorContext.prodleton);
		RTTIManager.registerProduction(PmonoType.prodleton);
		RTTIManager.registerProduction(PpolyType.prodleton);
		RTTIManager.registerProduction(PconstraintType.prodleton);
		RTTIManager.registerProduction(PgoodSubst.prodleton);
		RTTIManager.registerProduction(PbadSubst.prodleton);
		RTTIManager.registerProduction(PappType.prodleton);
		RTTIManager.registerProduction(PannoOccursContext.prodleton);
		RTTIManager.registerProduction(PinhOccursContext.prodleton);
		RTTIManager.registerProduction(PsynOccursContext.prodleton);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:argKinds", false, silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:asDecoratedType", false, silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:baseType", false, silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:boundVariables", true, silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:boundVariables", true, silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:boundVars", false, silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:contexts", false, silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:decoratedType", false, silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:failure", false, silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:flatRenamed", false, silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:freeVariables", false, silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:freeVariables", false, silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inhSetMembers", false, silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inputTypes", false, silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isData", false, silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isDecorated", false, silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isError", false, silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:isNonterminal", false, silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isNonterminal", false, silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:kindrep", false, silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:monoType", false, silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:outputType", false, silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substituted", false, silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substitution", true, silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:typepp", false, silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:typerep", false, silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:unifyInstanceDecorable", false, silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_type_Kind);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_type_PolyType);
	}

	/**
	 * Writes each slot's full attribute name into the matching nonterminal's occurs_syn or
	 * occurs_inh table at the index declared above. It covers synthesized as well as inherited
	 * slots, and every slot declared in this class gets exactly one entry.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.definition.type.NKind.occurs_syn[silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:argKinds";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:asDecoratedType";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:baseType";
		silver.compiler.definition.type.NContext.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:boundVariables";
		silver.compiler.definition.type.NType.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:boundVariables";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:boundVars";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:contexts";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:decoratedType";
		silver.compiler.definition.type.NSubstitution.occurs_syn[silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:failure";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:flatRenamed";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:freeVariables";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:freeVariables";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inhSetMembers";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inputTypes";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isData";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isDecorated";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isError";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:isNonterminal";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isNonterminal";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:kindrep";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:monoType";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:outputType";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substituted";
		silver.compiler.definition.type.NType.occurs_inh[silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substitution";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typepp";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:unifyInstanceDecorable";
		silver.compiler.definition.type.NContext.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_Context] = "silver:core:compareTo";
		silver.compiler.definition.type.NKind.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_Kind] = "silver:core:compareTo";
		silver.compiler.definition.type.NPolyType.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_PolyType] = "silver:core:compareTo";
		silver.compiler.definition.type.NContext.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_Context] = "silver:core:isEqual";
		silver.compiler.definition.type.NKind.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = "silver:core:isEqual";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = "silver:core:isEqual";

	}

	/**
	 * Each production's own setup runs first. The NType defaults and PappType equations are
	 * assigned afterwards, so for any slot that PappType's setup also fills, the assignment here
	 * is the one that remains.
	 */
	private static void initProductionAttributeDefinitions() {
		PvarType.initProductionAttributeDefinitions();
		PskolemType.initProductionAttributeDefinitions();
		PintType.initProductionAttributeDefinitions();
		PboolType.initProductionAttributeDefinitions();
		PfloatType.initProductionAttributeDefinitions();
		PstringType.initProductionAttributeDefinitions();
		PterminalIdType.initProductionAttributeDefinitions();
		PerrorType.initProductionAttributeDefinitions();
		PterminalType.initProductionAttributeDefinitions();
		PnonterminalType.initProductionAttributeDefinitions();
		PdecoratedType.initProductionAttributeDefinitions();
		PinhSetType.initProductionAttributeDefinitions();
		PfunctionType.initProductionAttributeDefinitions();
		PdispatchType.initProductionAttributeDefinitions();
		PtyVarNamed.initProductionAttributeDefinitions();
		PtyVar.initProductionAttributeDefinitions();
		PstarKind.initProductionAttributeDefinitions();
		PinhSetKind.initProductionAttributeDefinitions();
		ParrowKind.initProductionAttributeDefinitions();
		PinstContext.initProductionAttributeDefinitions();
		PinhSubsetContext.initProductionAttributeDefinitions();
		PtypeableContext.initProductionAttributeDefinitions();
		PtypeErrorContext.initProductionAttributeDefinitions();
		PmonoType.initProductionAttributeDefinitions();
		PpolyType.initProductionAttributeDefinitions();
		PconstraintType.initProductionAttributeDefinitions();
		PgoodSubst.initProductionAttributeDefinitions();
		PbadSubst.initProductionAttributeDefinitions();
		PappType.initProductionAttributeDefinitions();
		PannoOccursContext.initProductionAttributeDefinitions();
		PinhOccursContext.initProductionAttributeDefinitions();
		PsynOccursContext.initProductionAttributeDefinitions();
		// Defaults for Type's synthesized slots are empty lists for free variables and
		// inherited-set members and false for the four flags. substituted, flatRenamed and
		// asDecoratedType return the node itself, and decoratedType returns a new error type.
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = (context) -> ConsCell.nil;
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = (context) -> false;
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = (context) -> false;
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = (context) -> false;
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = (context) -> false;
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = (context) -> context.getNode();
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = (context) -> context.getNode();
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = (context) -> ConsCell.nil;
		// The list that appBase fills is discarded; only the base it returns is kept.
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = (context) -> NType.appBase((NType) context.getNode(), new java.util.ArrayList<NType>());
		// inputTypes and outputType come from the application spine through the two helpers above,
		// so any Type without its own equation gets them from the same code.
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = (context) -> inputs((NType) context.getNode());
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = (context) -> output((NType) context.getNode());
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = (context) -> new PerrorType(false);
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = (context) -> context.getNode();
		// The default unification result is a bad substitution with an empty first list and one
		// message naming the pretty-printed type. A type printed as T gives "T is not decorable".
		NType.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = (context) -> new PbadSubst(false, ConsCell.nil, new ConsCell(new StringCatter(PprettyType.invoke(context.originCtx, context.getNode()) + " is not decorable"), ConsCell.nil));
		// For an application, substituted and flatRenamed each rebuild a new appType from the same
		// attribute on both children, so the result applies it to the applied type and to its
		// argument. Each rebuilt node gets a fresh construction origin.
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = (context) -> new PappType(context.originCtx.makeNewConstructionOrigin(true), context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = (context) -> new PappType(context.originCtx.makeNewConstructionOrigin(true), context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
		// Pretty printing of an application is delegated to PprettyTypeWith.appPP on the whole
		// decorated node.
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> PprettyTypeWith.appPP(context);
		// isNonterminal, isData and unifyInstanceDecorable of an application are those of child 0,
		// the type being applied. appTypes puts the accumulated type there and the argument in
		// child 1, so applying arguments leaves these values unchanged.
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
		// When the applied type is a nonterminal, the application is wrapped in a decoratedType
		// whose second type is a fresh one of inherited-set kind; otherwise the node is returned
		// as it is. The child's isNonterminal value is cast to Boolean and unboxed for the test.
		PappType.synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = (context) -> (Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type) ? new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, context.getNode(), PfreshType.fresh(new PinhSetKind(false))) : context.getNode();
		// typeName uses the env grammar's slot numbering, not this class's. An application reports
		// the type name of the type being applied.
		PappType.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		// Both children receive the parent's substitution and boundVariables unchanged, so these
		// two inherited values flow down through every application node. Child 0 and child 1 are
		// set alike.
		PappType.childInheritedAttributes[0][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		PappType.childInheritedAttributes[0][Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
		PappType.childInheritedAttributes[1][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		PappType.childInheritedAttributes[1][Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);

	}
}
