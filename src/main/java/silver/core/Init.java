/*
 * Sets up the silver:core grammar for the run-time: attribute slot numbers, the names stored at
 * those slots, registration of its productions and attribute occurrences, and a few global
 * function values with helpers the library's classes share. Slot indices are fixed while the class
 * initializes, by post-incrementing public counters in declaration order; init then writes
 * attribute names into the nonterminals' occurs arrays and runs each production's equation setup,
 * and postInit registers the nonterminal, productions and occurrences with RTTIManager. Each phase
 * runs at most once behind its own flag. The helpers demand thunks as they go and build lists
 * lazily through Thunk tails.
 */
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;

/** Grammar silver:core: its attribute slots, its global values, and the three start-up phases. */
public class Init {
	/**
	 * Each phase flag is set before its work, so a repeated or re-entrant call of that phase
	 * returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/** silver:core depends on no other grammar. */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
	}

	/** Names the slots, then installs the equations of this grammar's productions. */
	public static void init() {
		if (init) return;
		init = true;
		// Names go into the occurs arrays before any production sets up its equations; the slot
		// indices they use were already fixed when this class was initialized.
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
	}

	/** Registers the productions (with their nonterminals) and the attribute occurrences. */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Each registration hands RTTIManager the static instance the class exposes.
		RTTIManager.registerNonterminal(NOriginNote.nonterminalton);
		RTTIManager.registerProduction(PambientOrigin.prodleton);
		RTTIManager.registerProduction(PanyAST.prodleton);
		RTTIManager.registerProduction(PapIO.prodleton);
		RTTIManager.registerProduction(PappendFile.prodleton);
		RTTIManager.registerProduction(PbindIO.prodleton);
		RTTIManager.registerProduction(PbindState.prodleton);
		RTTIManager.registerProduction(PbooleanAST.prodleton);
		RTTIManager.registerProduction(PconsAST.prodleton);
		RTTIManager.registerProduction(PconsNamedAST.prodleton);
		RTTIManager.registerProduction(PdeleteDirFiles.prodleton);
		RTTIManager.registerProduction(PdeleteFiles.prodleton);
		RTTIManager.registerProduction(PeitherT.prodleton);
		RTTIManager.registerProduction(PenvVar.prodleton);
		RTTIManager.registerProduction(Pexit.prodleton);
		RTTIManager.registerProduction(PfileTime.prodleton);
		RTTIManager.registerProduction(PfixIO.prodleton);
		RTTIManager.registerProduction(PfloatAST.prodleton);
		RTTIManager.registerProduction(PgetState.prodleton);
		RTTIManager.registerProduction(PintegerAST.prodleton);
		RTTIManager.registerProduction(PisDirectory.prodleton);
		RTTIManager.registerProduction(PisFile.prodleton);
		RTTIManager.registerProduction(PisJarFile.prodleton);
		RTTIManager.registerProduction(PjarContainsEntry.prodleton);
		RTTIManager.registerProduction(Pjust.prodleton);
		RTTIManager.registerProduction(Pleft.prodleton);
		RTTIManager.registerProduction(PlistAST.prodleton);
		RTTIManager.registerProduction(PlistContents.prodleton);
		RTTIManager.registerProduction(Ploc.prodleton);
		RTTIManager.registerProduction(PmapIO.prodleton);
		RTTIManager.registerProduction(PmaybeT.prodleton);
		RTTIManager.registerProduction(Pmkdir.prodleton);
		RTTIManager.registerProduction(PmodifyState.prodleton);
		RTTIManager.registerProduction(PnamedAST.prodleton);
		RTTIManager.registerProduction(PnilAST.prodleton);
		RTTIManager.registerProduction(PnilNamedAST.prodleton);
		RTTIManager.registerProduction(PnonterminalAST.prodleton);
		RTTIManager.registerProduction(Pnothing.prodleton);
		RTTIManager.registerProduction(PoriginAndRedexOriginInfo.prodleton);
		RTTIManager.registerProduction(PoriginOriginInfo.prodleton);
		RTTIManager.registerProduction(Ppair.prodleton);
		RTTIManager.registerProduction(PparseFailed.prodleton);
		RTTIManager.registerProduction(PparseSucceeded.prodleton);
		RTTIManager.registerProduction(PpureIO.prodleton);
		RTTIManager.registerProduction(PpureState.prodleton);
		RTTIManager.registerProduction(PreadBinaryFile.prodleton);
		RTTIManager.registerProduction(PreadBinaryJarEntry.prodleton);
		RTTIManager.registerProduction(PreadFile.prodleton);
		RTTIManager.registerProduction(Pright.prodleton);
		RTTIManager.registerProduction(PsetState.prodleton);
		RTTIManager.registerProduction(PstateIO.prodleton);
		RTTIManager.registerProduction(PstringAST.prodleton);
		RTTIManager.registerProduction(PsyntaxError.prodleton);
		RTTIManager.registerProduction(PterminalAST.prodleton);
		RTTIManager.registerProduction(Punit.prodleton);
		RTTIManager.registerProduction(PunknownParseError.prodleton);
		RTTIManager.registerProduction(PunsafeInterleaveIO.prodleton);
		RTTIManager.registerProduction(PwriteBinaryFile.prodleton);
		RTTIManager.registerProduction(PwriteFile.prodleton);
		// The boolean is true only for stateIn, the one attribute here given an inherited slot;
		// each call passes the slot constant defined below, so the registry and the occurs arrays
		// agree.
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:filename", false, silver_core_filename__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:line", false, silver_core_line__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:column", false, silver_core_column__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:endLine", false, silver_core_endLine__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:endColumn", false, silver_core_endColumn__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:index", false, silver_core_index__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Location", "silver:core:endIndex", false, silver_core_endIndex__ON__silver_core_Location);
		RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:isJust", false, silver_core_isJust__ON__silver_core_Maybe);
		RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:fromJust", false, silver_core_fromJust__ON__silver_core_Maybe);
		RTTIManager.registerOccurs("silver:core:MaybeT", "silver:core:run", false, silver_core_run__ON__silver_core_MaybeT);
		RTTIManager.registerOccurs("silver:core:EitherT", "silver:core:run", false, silver_core_run__ON__silver_core_EitherT);
		RTTIManager.registerOccurs("silver:core:State", "silver:core:stateIn", true, silver_core_stateIn__ON__silver_core_State);
		RTTIManager.registerOccurs("silver:core:State", "silver:core:stateOut", false, silver_core_stateOut__ON__silver_core_State);
		RTTIManager.registerOccurs("silver:core:State", "silver:core:stateVal", false, silver_core_stateVal__ON__silver_core_State);
	}

	/** Counters for this grammar's nonterminals and production locals; other grammars take slots from them too. */
	public static int count_inh__ON__Maybe = 0;
	/**
	 * Counters start at 0 and must be declared before the slot constants below, since Java runs
	 * static initializers in text order; once this class's initializers finish,
	 * count_syn__ON__Location stands at 7 and count_syn__ON__Maybe and count_syn__ON__State at 2.
	 */
	public static int count_syn__ON__Maybe = 0;
	public static int count_inh__ON__Location = 0;
	public static int count_syn__ON__Location = 0;
	public static int count_inh__ON__OriginInfo = 0;
	public static int count_syn__ON__OriginInfo = 0;
	public static int count_inh__ON__OriginNote = 0;
	public static int count_syn__ON__OriginNote = 0;
	public static int count_inh__ON__AST = 0;
	public static int count_syn__ON__AST = 0;
	public static int count_inh__ON__ASTs = 0;
	public static int count_syn__ON__ASTs = 0;
	public static int count_inh__ON__NamedAST = 0;
	public static int count_syn__ON__NamedAST = 0;
	public static int count_inh__ON__NamedASTs = 0;
	public static int count_syn__ON__NamedASTs = 0;
	public static int count_inh__ON__Pair = 0;
	public static int count_syn__ON__Pair = 0;
	public static int count_inh__ON__Either = 0;
	public static int count_syn__ON__Either = 0;
	public static int count_inh__ON__Unit = 0;
	public static int count_syn__ON__Unit = 0;
	public static int count_inh__ON__ParseResult = 0;
	public static int count_syn__ON__ParseResult = 0;
	public static int count_inh__ON__ParseError = 0;
	public static int count_syn__ON__ParseError = 0;
	public static int count_inh__ON__AmbientOrigin = 0;
	public static int count_syn__ON__AmbientOrigin = 0;
	public static int count_inh__ON__MaybeT = 0;
	public static int count_syn__ON__MaybeT = 0;
	public static int count_inh__ON__EitherT = 0;
	public static int count_syn__ON__EitherT = 0;
	public static int count_inh__ON__State = 0;
	public static int count_syn__ON__State = 0;
	public static int count_inh__ON__IO = 0;
	public static int count_syn__ON__IO = 0;
	public static int count_local__ON__silver_core_nonterminalAST = 0;
	public static int count_local__ON__silver_core_terminalAST = 0;
	public static int count_local__ON__silver_core_bindState = 0;

	public static final int silver_core_filename__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_line__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_column__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endLine__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endColumn__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_index__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endIndex__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_isJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_fromJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_run__ON__silver_core_MaybeT = count_syn__ON__MaybeT++;
	public static final int silver_core_run__ON__silver_core_EitherT = count_syn__ON__EitherT++;
	/**
	 * State's inherited and synthesized counters are separate, so stateIn and stateOut both get
	 * index 0 and stateVal gets synthesized index 1.
	 */
	public static final int silver_core_stateIn__ON__silver_core_State = count_inh__ON__State++;
	public static final int silver_core_stateOut__ON__silver_core_State = count_syn__ON__State++;
	public static final int silver_core_stateVal__ON__silver_core_State = count_syn__ON__State++;
	/**
	 * next is bindState's local and takes local slot 0.
	 */
	public static final int silver_core_next__ON__silver_core_bindState = count_local__ON__silver_core_bindState++;

	/**
	 * Despite its name it records synthesized as well as inherited names, storing each attribute's
	 * full name at its slot in the nonterminal's array.
	 */
	private static void setupInheritedAttributes() {
		NLocation.occurs_syn[silver_core_filename__ON__silver_core_Location] = "silver:core:filename";
		NLocation.occurs_syn[silver_core_line__ON__silver_core_Location] = "silver:core:line";
		NLocation.occurs_syn[silver_core_column__ON__silver_core_Location] = "silver:core:column";
		NLocation.occurs_syn[silver_core_endLine__ON__silver_core_Location] = "silver:core:endLine";
		NLocation.occurs_syn[silver_core_endColumn__ON__silver_core_Location] = "silver:core:endColumn";
		NLocation.occurs_syn[silver_core_index__ON__silver_core_Location] = "silver:core:index";
		NLocation.occurs_syn[silver_core_endIndex__ON__silver_core_Location] = "silver:core:endIndex";
		NMaybe.occurs_syn[silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
		NMaybe.occurs_syn[silver_core_fromJust__ON__silver_core_Maybe] = "silver:core:fromJust";
		NMaybeT.occurs_syn[silver_core_run__ON__silver_core_MaybeT] = "silver:core:run";
		NEitherT.occurs_syn[silver_core_run__ON__silver_core_EitherT] = "silver:core:run";
		NState.occurs_inh[silver_core_stateIn__ON__silver_core_State] = "silver:core:stateIn";
		NState.occurs_syn[silver_core_stateOut__ON__silver_core_State] = "silver:core:stateOut";
		NState.occurs_syn[silver_core_stateVal__ON__silver_core_State] = "silver:core:stateVal";
	}

	/**
	 * Runs each production's equation setup; called from init only after the attribute names are
	 * in place.
	 */
	private static void initProductionAttributeDefinitions() {
		PambientOrigin.initProductionAttributeDefinitions();
		PanyAST.initProductionAttributeDefinitions();
		PapIO.initProductionAttributeDefinitions();
		PappendFile.initProductionAttributeDefinitions();
		PbindIO.initProductionAttributeDefinitions();
		PbindState.initProductionAttributeDefinitions();
		PbooleanAST.initProductionAttributeDefinitions();
		PconsAST.initProductionAttributeDefinitions();
		PconsNamedAST.initProductionAttributeDefinitions();
		PdeleteDirFiles.initProductionAttributeDefinitions();
		PdeleteFiles.initProductionAttributeDefinitions();
		PeitherT.initProductionAttributeDefinitions();
		PenvVar.initProductionAttributeDefinitions();
		Pexit.initProductionAttributeDefinitions();
		PfileTime.initProductionAttributeDefinitions();
		PfixIO.initProductionAttributeDefinitions();
		PfloatAST.initProductionAttributeDefinitions();
		PgetState.initProductionAttributeDefinitions();
		PintegerAST.initProductionAttributeDefinitions();
		PisDirectory.initProductionAttributeDefinitions();
		PisFile.initProductionAttributeDefinitions();
		PisJarFile.initProductionAttributeDefinitions();
		PjarContainsEntry.initProductionAttributeDefinitions();
		Pjust.initProductionAttributeDefinitions();
		Pleft.initProductionAttributeDefinitions();
		PlistAST.initProductionAttributeDefinitions();
		PlistContents.initProductionAttributeDefinitions();
		Ploc.initProductionAttributeDefinitions();
		PmapIO.initProductionAttributeDefinitions();
		PmaybeT.initProductionAttributeDefinitions();
		Pmkdir.initProductionAttributeDefinitions();
		PmodifyState.initProductionAttributeDefinitions();
		PnamedAST.initProductionAttributeDefinitions();
		PnilAST.initProductionAttributeDefinitions();
		PnilNamedAST.initProductionAttributeDefinitions();
		PnonterminalAST.initProductionAttributeDefinitions();
		Pnothing.initProductionAttributeDefinitions();
		PoriginAndRedexOriginInfo.initProductionAttributeDefinitions();
		PoriginOriginInfo.initProductionAttributeDefinitions();
		Ppair.initProductionAttributeDefinitions();
		PparseFailed.initProductionAttributeDefinitions();
		PparseSucceeded.initProductionAttributeDefinitions();
		PpureIO.initProductionAttributeDefinitions();
		PpureState.initProductionAttributeDefinitions();
		PreadBinaryFile.initProductionAttributeDefinitions();
		PreadBinaryJarEntry.initProductionAttributeDefinitions();
		PreadFile.initProductionAttributeDefinitions();
		Pright.initProductionAttributeDefinitions();
		PsetState.initProductionAttributeDefinitions();
		PstateIO.initProductionAttributeDefinitions();
		PstringAST.initProductionAttributeDefinitions();
		PsyntaxError.initProductionAttributeDefinitions();
		PterminalAST.initProductionAttributeDefinitions();
		Punit.initProductionAttributeDefinitions();
		PunknownParseError.initProductionAttributeDefinitions();
		PunsafeInterleaveIO.initProductionAttributeDefinitions();
		PwriteBinaryFile.initProductionAttributeDefinitions();
		PwriteFile.initProductionAttributeDefinitions();
	}

	/**
	 * One shared origin context with no node, passed to the library calls these global values
	 * make.
	 */
	private static final OriginContext ctx0 = new OriginContext((common.Node) null, null);

	/** The list monoid (append is lazy in its second list), for the library's own list joins. */
	private static final CMonoid listMonoid = new CMonoid() {
		// CSemigroup has one abstract member, so a lambda serves; each call builds a new semigroup
		// and a new two-argument function over append below.
		@Override public CSemigroup getSuper_silver_core_Semigroup() { return () -> fun(2, args -> append(args[0], args[1])); }
		// With nil as mempty, an empty outer list given to the default concat comes back as nil.
		@Override public Object getMember_mempty() { return ConsCell.nil; }
	};

	/** fst: the first component of a pair. */
	public static final Thunk<Object> global_fst = new Thunk<Object>(() -> fun(1, args -> ((NPair) Util.demandIndex(args, 0)).getAnno_silver_core_fst()));
	/** snd: the second component of a pair. */
	public static final Thunk<Object> global_snd = new Thunk<Object>(() -> fun(1, args -> ((NPair) Util.demandIndex(args, 0)).getAnno_silver_core_snd()));
	/** enumerate: each element paired with its index, counting from 0; built lazily. */
	public static final Thunk<Object> global_enumerate = new Thunk<Object>(() -> fun(1, args -> Pzip.invoke(ctx0, enumerateFrom(0), args[0])));
	/** cartProd: every pair of an element of the first list with one of the second, in order. */
	public static final Thunk<Object> global_cartProd = new Thunk<Object>(() -> fun(2, args -> PflatMap.invoke(ctx0, listMonoid,
		fun(1, xs -> PzipFst.invoke(ctx0, xs[0], args[1])), args[0])));

	/** sum: the elements added up with the semiring's add, starting from its zero. */
	public static Thunk<Object> global_sum(final CSemiring s) {
		// add and zero are fetched from the instance each time the function is applied, not when
		// the thunk is forced; the instance is fixed when global_sum is called, and each call
		// makes a new thunk.
		return new Thunk<Object>(() -> fun(1, args -> Pfoldl.invoke(ctx0, s.getMember_add(), s.getMember_zero(), args[0])));
	}

	/**
	 * An endless list whose tail is a thunk, so only cells actually reached are built:
	 * enumerateFrom(0) holds 0 and its forced tail is enumerateFrom(1), and so on; past
	 * Integer.MAX_VALUE the int wraps to negative.
	 */
	private static ConsCell enumerateFrom(final int i) { return new ConsCell(i, new Thunk<ConsCell>(() -> enumerateFrom(i + 1))); }

	// Helpers the library's own classes share.

	/** f (a function value or a thunk of one) applied to args, its result demanded. */
	static Object call(final OriginContext originCtx, final Object f, final Object... args) {
		// f is demanded first because function values may arrive as thunks; it is invoked with no
		// named arguments, and its result is demanded too so callers get the forced value.
		return Util.demand(((NodeFactory<?>) Util.demand(f)).invoke(originCtx, args, null));
	}

	/**
	 * The forced result is cast to Boolean, so a function returning anything else fails with a
	 * ClassCastException.
	 */
	static boolean test(final OriginContext originCtx, final Object f, final Object... args) { return (Boolean) call(originCtx, f, args); }

	/**
	 * Forces a possibly lazy list before the cast.
	 */
	static ConsCell list(final Object l) { return (ConsCell) Util.demand(l); }

	static String str(final Object s) { return Util.demand(s).toString(); }

	/** a ++ b, demanding b only when a is used up. */
	static ConsCell append(final Object a, final Object b) {
		final ConsCell l = list(a);
		// Only a's first cell is forced per step; the head stays lazy through headLazy and the
		// rest is a thunk. append([1,2], b) gives 1, then on demand 2, and b is demanded only once
		// that last tail is forced and a's nil shows up. If a is empty, b is returned forced.
		return l.nil() ? list(b) : new ConsCell(l.headLazy(), new Thunk<ConsCell>(() -> append(l.tail(), b)));
	}

	/** The lists of the list joined; built lazily. */
	static ConsCell concat(final Object ls) {
		// Leading empty lists are skipped eagerly so the result's first cell is known, then the
		// first non-empty list is appended to a thunk for the rest: [[],[],[1],[2,3]] skips two,
		// then yields 1 and later 2, 3. If every inner list is empty the whole outer list is
		// walked and nil is returned.
		ConsCell l = list(ls);
		while (!l.nil() && list(l.head()).nil()) l = l.tail();
		final ConsCell rest = l;
		return l.nil() ? ConsCell.nil : append(l.head(), new Thunk<ConsCell>(() -> concat(rest.tail())));
	}

	static java.util.ArrayList<Object> toArray(final Object l) {
		final java.util.ArrayList<Object> r = new java.util.ArrayList<>();
		// Walks the whole spine eagerly but keeps each element unevaluated through headLazy; on an
		// endless list the loop never finishes.
		for (ConsCell c = list(l); !c.nil(); c = c.tail()) r.add(c.headLazy());
		return r;
	}

	static ConsCell fromArray(final java.util.List<Object> xs) {
		ConsCell r = ConsCell.nil;
		// Builds from the last element backwards so the list keeps the input's order: [a, b]
		// becomes a, then b, then nil.
		for (int i = xs.size() - 1; i >= 0; i--) r = new ConsCell(xs.get(i), r);
		return r;
	}

	/** A function value of the given arity whose body is {@code body}; its type has fresh variables. */
	static NodeFactory<Object> fun(final int arity, final java.util.function.Function<Object[], Object> body) {
		// originCtx and namedArgs are ignored; body sees only the positional arguments.
		return new NodeFactory<Object>() {
			@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return body.apply(args); }
			@Override public TypeRep getType() {
				// Each getType call makes new variables: the function constructor of the arity
				// applied once per parameter, then once more to a result variable, so arity 2
				// gives the constructor applied to v1, then v2, then result v3.
				TypeRep t = new FunctionTypeRep(arity, new String[0]);
				for (int i = 0; i < arity; i++) t = new AppTypeRep(t, new VarTypeRep());
				return new AppTypeRep(t, new VarTypeRep());
			}
		};
	}
}
