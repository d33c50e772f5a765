/*
 * Sets up the langutil grammar with the runtime in three phases. Static initialization gives each
 * synthesized attribute a slot: three on Message from this grammar's counter and one on Location
 * from silver.core's counter. initAllStatics, init and postInit each run once behind their own
 * flag, and each calls silver.core's matching phase. init records attribute names and installs
 * production definitions. postInit registers productions and attribute occurrences with
 * RTTIManager.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;
import silver.core.NLocation;
import silver.core.NOriginNote;
import silver.core.Ploc;

/** Grammar silver:langutil: messages, the errors and unparse attributes. */
public class Init {
	/**
	 * Each phase sets its flag before doing its work, so a nested or repeated call returns at
	 * once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static int count_inh__ON__Message = 0;
	public static int count_syn__ON__Message = 0;
	/**
	 * Post-increment hands out slots in declaration order: message 0, output 1 and severity 2,
	 * which leaves count_syn__ON__Message at 3.
	 */
	public static final int silver_langutil_message__ON__silver_langutil_Message = count_syn__ON__Message++;
	public static final int silver_langutil_output__ON__silver_langutil_Message = count_syn__ON__Message++;
	public static final int silver_langutil_severity__ON__silver_langutil_Message = count_syn__ON__Message++;
	/**
	 * Reading silver.core.Init's counter first initializes that class, so this slot comes after
	 * the Location slots assigned by silver.core's own static initializer.
	 */
	public static final int silver_langutil_unparse__ON__silver_core_Location = silver.core.Init.count_syn__ON__Location++;

	/** (OriginNote ::= a): a note recording the logical location of a tree (its parsed origin location, or the fallback). */
	public static final Thunk<Object> global_logicalLocationFromOrigin = new Thunk<Object>(() -> new NodeFactory<NOriginNote>() {
		@Override public NOriginNote invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			return new PlogicalLocationNote(false, new Thunk<Object>(() -> PgetParsedOriginLocationOrFallback.invoke(originCtx, args[0])));
		}
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:core:OriginNote")); }
		@Override public String toString() { return "silver:langutil:logicalLocationFromOrigin"; }
	});

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		// Attribute names are recorded before silver.core's init runs; production definitions are
		// installed only after it.
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		// Registration happens in postInit, after both grammars have finished init.
		RTTIManager.registerProduction(Perr.prodleton);
		RTTIManager.registerProduction(Pwrn.prodleton);
		RTTIManager.registerProduction(Pnested.prodleton);
		RTTIManager.registerProduction(PlogicalLocationNote.prodleton);
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:message", false, silver_langutil_message__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:output", false, silver_langutil_output__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:severity", false, silver_langutil_severity__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:core:Location", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_core_Location);
	}

	private static void setupInheritedAttributes() {
		// Writes each attribute's full name into the nonterminal's synthesized-occurs table, at
		// the slot assigned during static initialization.
		NMessage.occurs_syn[silver_langutil_message__ON__silver_langutil_Message] = "silver:langutil:message";
		NMessage.occurs_syn[silver_langutil_output__ON__silver_langutil_Message] = "silver:langutil:output";
		NMessage.occurs_syn[silver_langutil_severity__ON__silver_langutil_Message] = "silver:langutil:severity";
		NLocation.occurs_syn[silver_langutil_unparse__ON__silver_core_Location] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		Perr.initProductionAttributeDefinitions();
		Pwrn.initProductionAttributeDefinitions();
		Pnested.initProductionAttributeDefinitions();
		PlogicalLocationNote.initProductionAttributeDefinitions();
		// A location unparses as "file:line:column".
		Ploc.synthesizedAttributes[silver_langutil_unparse__ON__silver_core_Location] = context -> new StringCatter(context.childAsIs(Ploc.i_filename) + ":" + context.childAsIs(Ploc.i_line) + ":" + context.childAsIs(Ploc.i_column));
	}
}
