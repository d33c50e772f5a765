/*
 * Wires the metatranslation grammar's attributes into the attribute-grammar runtime and installs
 * equations that turn a reflected AST value into compiler syntax for an expression that rebuilds
 * it. The static block reserves slot numbers from shared counters. init() fills the name tables
 * and collection objects, runs the dependencies, then sets collection bases and the translation
 * equations, which need those objects. postInit() registers occurrences with RTTIManager.
 * Translation recurses through translate, which decorates each child AST with its parent's
 * givenLocation and invocationOrigin, while loc, string, location, appExprs and error build the
 * tokens and expressions, every token placed at givenLocation.
 */
package silver.compiler.metatranslation;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PnonterminalAST;
import silver.core.PorElse;
import silver.core.PterminalAST;

/**
 * Holds only static state and static methods; each of the three phase methods runs at most once,
 * guarded by the flags at the end of the class.
 */
public class Init {
  public static int count_local__ON__silver_compiler_metatranslation_translate = 0;
  public static int count_local__ON__silver_compiler_metatranslation_translatePattern = 0;
  /**
   * Next free local slot of makeQName; its only local, ns, takes the initial value 0 in the static
   * block and leaves the counter at 1.
   */
  public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
  public static int count_local__ON__silver_compiler_metatranslation_makeQNameType = 0;
  /**
   * Slot indices, each fixed once by the static block from a shared counter and then used to index
   * the runtime's attribute tables in setupInheritedAttributes, the equations and postInit. The
   * part after __ON__ names the nonterminal or production whose table the index belongs to, so one
   * attribute has a separate slot on each nonterminal it occurs on.
   */
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST;
  public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST;
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST;
  public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST;
  public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST;
  /**
   * Local slot on terminalAST; setupInheritedAttributes gives it its own inherited-attribute array
   * sized for AST and marks it decorable.
   */
  public static final int silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs;
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_ASTs;
  public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs;
  public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs;
  public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_ASTs;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs;
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs;
  public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs;
  public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedASTs;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST;
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedAST;
  public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST;
  public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedAST;
  /**
   * Local slots of makeQName and makeQNameType; each holds the ns local that
   * initProductionAttributeDefinitions defines by exploding the first child on ':'.
   */
  public static final int silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName;
  public static final int silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType;
  /**
   * Runs the static setup of this grammar's dependencies. The flag is set before any dependency is
   * called, so a chain of calls that reaches back here returns at once instead of recursing
   * without end.
   */
  public static void initAllStatics() {
    {
      if(preInit){
        return;
      } else {
        preInit = true;
      }
    }
    // Run initAllStatics() for all my dependencies
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
    silver.reflect.Init.initAllStatics();
    // This call finds preInit already true and returns straight away.
    initAllStatics();
  }

  /**
   * Sets up this grammar. The order matters: setupInheritedAttributes creates the
   * CollectionAttribute objects, and initProductionAttributeDefinitions comes last because it
   * casts those table entries and calls setBase on them; run before the objects exist, it would
   * find null entries.
   */
  public static void init() {
    {
      // The flag is set before any work, so re-entry through a dependency cycle stops here.
      if (init) {
        return;
      } else {
        init = true;
      }
    }
    // Must precede initProductionAttributeDefinitions: the collection objects stored here are the
    // ones setBase is later called on.
    setupInheritedAttributes();
    // Run init() for all my dependencies
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.core.Init.init();
    silver.langutil.pp.Init.init();
    silver.reflect.Init.init();
    // Returns at once, since init is already true.
    init();
    // Runs after every dependency's init, so the slots and tables the equations index, including
    // silver.core's Location slots, are already set up.
    initProductionAttributeDefinitions();
  }

  /**
   * Final phase: dependencies finish their postInit before this grammar registers its occurrences
   * for runtime type lookups.
   */
  public static void postInit() {
    {
      if (postInit) {
        return;
      } else {
        postInit = true;
      }
    }
    // Run postInit() for all my dependencies
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.core.Init.postInit();
    silver.langutil.pp.Init.postInit();
    silver.reflect.Init.postInit();
    // Returns at once, since postInit is already true.
    postInit();
    // Register RTTI for nodes and terminals
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", true, silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
    // The boolean is true for exactly the attributes setupInheritedAttributes stores in occurs_inh
    // (givenLocation and invocationOrigin) and false for the synthesized ones. The locals of
    // nonterminalAST, terminalAST, makeQName and makeQNameType are not registered here.
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:invocationOrigin", true, silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", false, silver_compiler_metatranslation_translation__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:patternTranslation", false, silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
    // The same registrations for ASTs, NamedASTs and NamedAST, each passing the slot number of its
    // own nonterminal rather than the AST one.
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:givenLocation", true, silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:translation", false, silver_compiler_metatranslation_translation__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:patternTranslation", false, silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:foundLocation", false, silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:invocationOrigin", true, silver_compiler_metatranslation_invocationOrigin__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:givenLocation", true, silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:translation", false, silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:foundLocation", false, silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:invocationOrigin", true, silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:givenLocation", true, silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:translation", false, silver_compiler_metatranslation_translation__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:foundLocation", false, silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:invocationOrigin", true, silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedAST);
  }

  /**
   * Despite its name, fills the occurs_inh and occurs_syn tables of the four AST nonterminals and
   * the occurs_local tables of nonterminalAST, terminalAST, makeQName and makeQNameType with
   * qualified attribute names, and creates the five CollectionAttribute objects whose bases
   * initProductionAttributeDefinitions sets later.
   */
  private static void setupInheritedAttributes() {
    NAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
    NAST.occurs_inh[silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST] = "silver:compiler:metatranslation:invocationOrigin";
    NAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
    NAST.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = "silver:compiler:metatranslation:patternTranslation";
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_foundLocation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:foundLocation";
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:givenLocation";
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:antiquoteTranslation";
    // Value of the antiquoteTranslation collection: start from the base, then fold each piece in
    // list order through PorElse with the accumulated value as first argument. With base nothing
    // and pieces p1, p2 the result is orElse(orElse(nothing, p1), p2). A missing base means
    // setBase never ran, and evaluation throws MissingDefinitionException.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        if (base != null) {
          NMaybe result = (NMaybe) base.eval(context);
          for (int i = 0; i < getPieces().size(); i++) {
            // Each piece is evaluated in the same decorated context as the base.
            result = PorElse.factory.invoke(context.originCtx, new Object[] { result, (NMaybe) getPieces().get(i).eval(context) }, null);
          }
          return result;
        } else {
          throw new common.exceptions.MissingDefinitionException("Production attribute 'antiquoteTranslation' in 'silver:core:nonterminalAST' has no base definition");
        }
      }
    };
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:directAntiquoteProductions";
    // List collection: appends each piece's list to the accumulated one with AppendCell.append.
    // With base [] and pieces [a] and [b, c] the value is append(append([], [a]), [b, c]), listing
    // a, b, c in piece order.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        if (base != null) {
          ConsCell result = (ConsCell) base.eval(context);
          for (int i = 0; i < getPieces().size(); i++) {
            result = common.AppendCell.append(result, (ConsCell) getPieces().get(i).eval(context));
          }
          return result;
        } else {
          throw new common.exceptions.MissingDefinitionException("Production attribute 'directAntiquoteProductions' in 'silver:core:nonterminalAST' has no base definition");
        }
      }
    };
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:collectionAntiquoteProductions";
    // Same append fold as directAntiquoteProductions, in its own slot.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        if (base != null) {
          ConsCell result = (ConsCell) base.eval(context);
          for (int i = 0; i < getPieces().size(); i++) {
            result = common.AppendCell.append(result, (ConsCell) getPieces().get(i).eval(context));
          }
          return result;
        } else {
          throw new common.exceptions.MissingDefinitionException("Production attribute 'collectionAntiquoteProductions' in 'silver:core:nonterminalAST' has no base definition");
        }
      }
    };
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:patternAntiquoteTranslation";
    // Same orElse fold as antiquoteTranslation, kept in a separate slot for pattern translation.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        if (base != null) {
          NMaybe result = (NMaybe) base.eval(context);
          for (int i = 0; i < getPieces().size(); i++) {
            result = PorElse.factory.invoke(context.originCtx, new Object[] { result, (NMaybe) getPieces().get(i).eval(context) }, null);
          }
          return result;
        } else {
          throw new common.exceptions.MissingDefinitionException("Production attribute 'patternAntiquoteTranslation' in 'silver:core:nonterminalAST' has no base definition");
        }
      }
    };
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:patternAntiquoteProductions";
    // Same append fold, for the patternAntiquoteProductions slot.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        if (base != null) {
          ConsCell result = (ConsCell) base.eval(context);
          for (int i = 0; i < getPieces().size(); i++) {
            result = common.AppendCell.append(result, (ConsCell) getPieces().get(i).eval(context));
          }
          return result;
        } else {
          throw new common.exceptions.MissingDefinitionException("Production attribute 'patternAntiquoteProductions' in 'silver:core:nonterminalAST' has no base definition");
        }
      }
    };
    // Gives the locationAST local a fresh array of inherited-attribute thunks, one per AST
    // inherited slot, so it can be decorated like an AST child; the next lines name it and mark it
    // decorable.
    PterminalAST.localInheritedAttributes[silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST] = new Lazy[NAST.num_inh_attrs];
    PterminalAST.occurs_local[silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST] = "silver:core:terminalAST:local:silver:compiler:metatranslation:Translation_sv:187:8:locationAST";
    PterminalAST.localDecorable[silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST] = true;
    // ASTs, NamedASTs and NamedAST carry the same givenLocation and invocationOrigin inherited
    // pair as AST; each also has translation and foundLocation as synthesized attributes, and only
    // ASTs has patternTranslation.
    NASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:givenLocation";
    NASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:translation";
    NASTs.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:patternTranslation";
    NASTs.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:foundLocation";
    NASTs.occurs_inh[silver_compiler_metatranslation_invocationOrigin__ON__silver_core_ASTs] = "silver:compiler:metatranslation:invocationOrigin";
    NNamedASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:givenLocation";
    NNamedASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:translation";
    NNamedASTs.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:foundLocation";
    NNamedASTs.occurs_inh[silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:invocationOrigin";
    NNamedAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:givenLocation";
    NNamedAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:translation";
    NNamedAST.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:foundLocation";
    NNamedAST.occurs_inh[silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:invocationOrigin";
    // Names the ns locals of makeQName and makeQNameType; their values are defined in
    // initProductionAttributeDefinitions.
    PmakeQName.occurs_local[silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName] = "silver:compiler:metatranslation:makeQName:local:silver:compiler:metatranslation:Translation_sv:350:8:ns";
    PmakeQNameType.occurs_local[silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType] = "silver:compiler:metatranslation:makeQNameType:local:silver:compiler:metatranslation:Translation_sv:361:8:ns";
  }

  /**
   * Installs this grammar's equations: the bases of the antiquote collections (extensions add their
   * antiquote productions as pieces) and the parts of the names that makeQName and makeQNameType build.
   */
  private static void initProductionAttributeDefinitions() {
    ((CollectionAttribute) PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).setBase(context -> silver.core.Pnothing.singleton);
    ((CollectionAttribute) PnonterminalAST.localAttributes[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).setBase(context -> ConsCell.nil);
    ((CollectionAttribute) PnonterminalAST.localAttributes[silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST]).setBase(context -> ConsCell.nil);
    ((CollectionAttribute) PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST]).setBase(context -> silver.core.Pnothing.singleton);
    ((CollectionAttribute) PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST]).setBase(context -> ConsCell.nil);
    // The expression building the value each AST describes. Terminals of the built trees are
    // placed at givenLocation.
    silver.core.PnonterminalAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> {
      // Evaluates the antiquoteTranslation collection first: when its value is a Pjust, the
      // wrapped expression (child 0) is the whole translation and the tree's own children are
      // never translated.
      final NMaybe antiquote = (NMaybe) context.localAsIs(silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST);
      if (antiquote instanceof silver.core.Pjust) { return antiquote.getChild(0); }
      // Child 0 of nonterminalAST is the production name; its string form, for example
      // silver:core:pair, becomes the function being applied.
      final String prod = context.childAsIs(0).toString();
      // annotationsOf gives a one-element list only when child 2 is a PconsNamedAST, so any
      // annotation turns the result into an error expression at givenLocation instead of an
      // application.
      if (!((common.ConsCell) annotationsOf(context)).nil()) { return error(context, "Cannot translate the annotations of a " + prod + " tree."); }
      // makeQName turns the production name into a qualified name, and PbaseExpr wraps it as the
      // function expression.
      final silver.compiler.definition.core.NExpr fn = new silver.compiler.definition.core.PbaseExpr(false, PmakeQName.invoke(context.originCtx, new common.StringCatter(prod)));
      // Builds prod(arg1, arg2, ...) with both parentheses at givenLocation, each argument
      // translated by appExprs. A pair tree with children a and b becomes silver:core:pair(ta,
      // tb), while a childless tree gets an empty argument list, prod().
      return new silver.compiler.definition.core.PapplicationExpr(false, fn, new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), loc(context)), appExprs(context, (common.ConsCell) childrenOf(context)), new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), loc(context)));
    };
    // A terminalAST becomes terminal(Type, "lexeme", silver:core:loc(...)): child 0, the
    // terminal's name, becomes a type through makeQNameType, child 1 is its lexeme quoted by
    // string, and child 2 is its Location rebuilt by location. Keyword, parenthesis and comma
    // tokens all sit at givenLocation; only the third argument carries the terminal's own
    // location, as an expression.
    silver.core.PterminalAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> {
      final common.StringCatter comma = new common.StringCatter(",");
      return new silver.compiler.definition.core.PterminalConstructor(false, new silver.compiler.definition.core.TTerminal_kwd(new common.StringCatter("terminal"), loc(context)), new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), loc(context)),
        new silver.compiler.definition.type.syntax.PnominalTypeExpr(false, PmakeQNameType.invoke(context.originCtx, context.childAsIs(0))), new silver.compiler.definition.core.TComma_t(comma, loc(context)),
        string(context, context.childAsIs(1).toString()), new silver.compiler.definition.core.TComma_t(comma, loc(context)), location(context, (silver.core.NLocation) context.childAsIs(2)),
        new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), loc(context)));
    };
    // String values become a quoted, escaped string literal.
    silver.core.PstringAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> string(context, context.childAsIs(0).toString());
    // The integer's toString text becomes the Int_t lexeme, so 42 yields a token with text 42.
    silver.core.PintegerAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> new silver.compiler.definition.core.PintConst(false, new silver.compiler.definition.core.TInt_t(new common.StringCatter(context.childAsIs(0).toString()), loc(context)));
    // Same as integers, with the float's toString text as the Float_t lexeme.
    silver.core.PfloatAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> new silver.compiler.definition.core.PfloatConst(false, new silver.compiler.definition.core.TFloat_t(new common.StringCatter(context.childAsIs(0).toString()), loc(context)));
    // Picks the keyword by the child's Boolean value: true yields the true keyword token, false
    // the false keyword token, both at givenLocation.
    silver.core.PbooleanAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> ((Boolean) context.childAsIs(0)).booleanValue()
      ? new silver.compiler.definition.core.PtrueConst(false, new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), loc(context)))
      : new silver.compiler.definition.core.PfalseConst(false, new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), loc(context)));
    // Lists and values with no AST form are not translated; each yields an error expression
    // instead of throwing, so the enclosing tree's translation still completes, with that error as
    // one argument.
    silver.core.PlistAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> error(context, "Cannot translate a list: the list syntax is not part of this build.");
    silver.core.PanyAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] = context -> error(context, "Cannot translate a value that has no AST form.");
    // ns passes ':' as the separator and the first child, lazily and unevaluated, to Pexplode.
    PmakeQName.localAttributes[silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName] = context -> silver.core.Pexplode.invoke(context.originCtx, new common.StringCatter(":"), context.childAsIsLazy(0));
    PmakeQNameType.localAttributes[silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType] = context -> silver.core.Pexplode.invoke(context.originCtx, new common.StringCatter(":"), context.childAsIsLazy(0));
  }

  /**
   * Reads givenLocation through the AST slot; nonterminalAST and terminalAST are both productions
   * of AST, so the same slot serves either context. Every token built in this class is placed
   * here.
   */
  private static silver.core.NLocation loc(final DecoratedNode context) {
    return (silver.core.NLocation) context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
  }

  /**
   * Arguments of a nonterminalAST: child 1 converted to a ConsCell when it is an ASTs chain,
   * otherwise returned unchanged; the caller casts the result to ConsCell.
   */
  private static Object childrenOf(final DecoratedNode context) {
    return context.childAsIs(1) instanceof silver.core.NASTs ? asList((silver.core.NASTs) context.childAsIs(1)) : context.childAsIs(1);
  }

  /**
   * Annotations as a list: one element when child 2 is a PconsNamedAST, empty otherwise. The
   * caller checks only whether it is empty.
   */
  private static Object annotationsOf(final DecoratedNode context) {
    return context.childAsIs(2) instanceof silver.core.PconsNamedAST ? new common.ConsCell(context.childAsIs(2), common.ConsCell.nil) : common.ConsCell.nil;
  }

  /**
   * Converts a PconsAST chain to a ConsCell by recursing on the tail; any node that is not a
   * PconsAST ends the list. cons(a, cons(b, nil)) becomes [a, b], and recursion depth equals the
   * list length.
   */
  private static common.ConsCell asList(final silver.core.NASTs asts) {
    return asts instanceof silver.core.PconsAST ? new common.ConsCell(((silver.core.PconsAST) asts).getChild_h(), asList(((silver.core.PconsAST) asts).getChild_t())) : common.ConsCell.nil;
  }

  /** The translation of an AST placed at the same location as the tree it is in. */
  private static Object translate(final DecoratedNode context, final Object ast) {
    // Decorates the child with this node as parent and supplies two inherited thunks:
    // givenLocation reads this node's loc, and invocationOrigin copies this node's own inherited
    // value. The child's translation is demanded at once, so a whole subtree is translated while
    // the parent's argument list is built.
    return ((silver.core.NAST) ast).decorate(context, common.Util.populateInh(silver.core.NAST.num_inh_attrs, new int[]{silver_compiler_metatranslation_givenLocation__ON__silver_core_AST, silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST}, new Lazy[]{c -> loc(context), c -> context.inherited(silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST)}), null).synthesized(silver_compiler_metatranslation_translation__ON__silver_core_AST);
  }

  /**
   * Builds the argument list left-nested: an empty list gives PemptyAppExprs; otherwise the first
   * translated tree starts a PoneAppExprs and each later one is added by PsnocAppExprs after a
   * comma at givenLocation. For [a, b, c] the result is snoc(snoc(one(ta), ',', tb), ',', tc).
   */
  private static silver.compiler.definition.core.NAppExprs appExprs(final DecoratedNode context, final common.ConsCell asts) {
    if (asts.nil()) { return new silver.compiler.definition.core.PemptyAppExprs(false); }
    silver.compiler.definition.core.NAppExprs es = new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, translate(context, asts.head())));
    for (common.ConsCell c = asts.tail(); !c.nil(); c = c.tail()) {
      es = new silver.compiler.definition.core.PsnocAppExprs(false, es, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), loc(context)), new silver.compiler.definition.core.PpresentAppExpr(false, translate(context, c.head())));
    }
    return es;
  }

  /**
   * Builds a string literal token whose text includes the surrounding quotes. Double quote,
   * backslash, newline, tab and carriage return are escaped, and every other character is copied
   * as is, so the three-character input x"y becomes the six-character token "x\"y".
   */
  private static silver.compiler.definition.core.NExpr string(final DecoratedNode context, final String s) {
    final StringBuilder q = new StringBuilder("\"");
    for (final char ch : s.toCharArray()) {
      q.append(ch == '"' ? "\\\"" : ch == '\\' ? "\\\\" : ch == '\n' ? "\\n" : ch == '\t' ? "\\t" : ch == '\r' ? "\\r" : String.valueOf(ch));
    }
    return new silver.compiler.definition.core.PstringConst(false, new silver.compiler.definition.core.TString_t(new common.StringCatter(q.append('"').toString()), loc(context)));
  }

  /** silver:core:loc(filename, line, column, endLine, endColumn, index, endIndex) for a location. */
  private static silver.compiler.definition.core.NExpr location(final DecoratedNode context, final silver.core.NLocation l) {
    // This array fixes the argument order after the filename: line, column, endLine, endColumn,
    // index, endIndex. Reordering it reorders the arguments of the loc call. Each value is read
    // from the Location's synthesized slot and written through toString as an integer literal.
    final int[] slots = {silver.core.Init.silver_core_line__ON__silver_core_Location, silver.core.Init.silver_core_column__ON__silver_core_Location, silver.core.Init.silver_core_endLine__ON__silver_core_Location, silver.core.Init.silver_core_endColumn__ON__silver_core_Location, silver.core.Init.silver_core_index__ON__silver_core_Location, silver.core.Init.silver_core_endIndex__ON__silver_core_Location};
    final common.StringCatter comma = new common.StringCatter(",");
    silver.compiler.definition.core.NAppExprs es = new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, string(context, l.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location).toString())));
    for (final int slot : slots) {
      es = new silver.compiler.definition.core.PsnocAppExprs(false, es, new silver.compiler.definition.core.TComma_t(comma, loc(context)), new silver.compiler.definition.core.PpresentAppExpr(false, new silver.compiler.definition.core.PintConst(false, new silver.compiler.definition.core.TInt_t(new common.StringCatter(l.synthesized(slot).toString()), loc(context)))));
    }
    // The callee is the fixed name silver:core:loc, qualified by makeQName the same way production
    // names are.
    return new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, PmakeQName.invoke(context.originCtx, new common.StringCatter("silver:core:loc"))), new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), loc(context)), es, new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), loc(context)));
  }

  /**
   * Produces an error expression holding one Perr message at givenLocation instead of throwing, so
   * the message is tied to the place the translation is built for.
   */
  private static silver.compiler.definition.core.NExpr error(final DecoratedNode context, final String msg) {
    return new silver.compiler.definition.core.PerrorExpr(false, new common.ConsCell(new silver.langutil.Perr(false, loc(context), new common.StringCatter(msg)), common.ConsCell.nil));
  }

  /**
   * Decorated node set to TopNode.singleton in the static block; being final, it is assigned
   * nowhere else.
   */
  static final DecoratedNode context;

  static {
    // Slot numbers, in declaration order: each takes the next value of its counter.
    silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
    // If silver.core.Init.count_inh__ON__AST is 5 on entry, givenLocation gets 5, invocationOrigin
    // 6, and the counter is left at 7 for the next grammar, so the values depend on which
    // grammars' Init classes were initialized earlier.
    silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
    silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
    silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
    silver_compiler_metatranslation_foundLocation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
    // terminalAST locals draw from their own counter, separate from the nonterminalAST one.
    silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST = silver.core.Init.count_local__ON__silver_core_terminalAST++;
    // ASTs mixes counters: givenLocation and invocationOrigin take consecutive inherited values,
    // while translation, patternTranslation and foundLocation take synthesized ones.
    silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
    silver_compiler_metatranslation_translation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
    silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
    silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
    silver_compiler_metatranslation_invocationOrigin__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
    silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
    silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
    silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
    silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
    silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
    silver_compiler_metatranslation_translation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
    silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
    silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
    // These use this class's own counters, which start at 0 before the static block runs, so each
    // ns slot is 0.
    silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName = count_local__ON__silver_compiler_metatranslation_makeQName++;
    silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType = count_local__ON__silver_compiler_metatranslation_makeQNameType++;
    context = TopNode.singleton;
  }
  /**
   * Phase guards for initAllStatics, init and postInit; each phase runs at most once.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
}
