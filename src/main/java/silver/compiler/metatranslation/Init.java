package silver.compiler.metatranslation;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PnonterminalAST;
import silver.core.PorElse;
import silver.core.PterminalAST;

/**
 * Start-up wiring for this module. It has three phases, each guarded by its own flag. The int
 * constants below are slot indices into the occurs, localAttributes and related arrays of the
 * named nonterminal or production, so each must be unique within the array it indexes.
 */
public class Init {
  /**
   * Inherited occurrence on AST, written to NAST.occurs_inh. It is registered with RTTI as
   * inherited (true) in postInit.
   */
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST;
  public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST;
  /**
   * Synthesized occurrence on AST, written to NAST.occurs_syn. It is registered with RTTI as
   * non-inherited (false) in postInit.
   */
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST;
  public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST;
  /**
   * Production-local slots of nonterminalAST, indexing PnonterminalAST.occurs_local and
   * localAttributes. No RTTI occurrence is registered for them in postInit.
   */
  public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST;
  public static final int silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST;
  /**
   * Local slot of terminalAST that is decorable and carries its own inherited-attribute array,
   * sized in setupInheritedAttributes.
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
   * Local slots of the makeQName and makeQNameType productions, used only for their occurs_local
   * names.
   */
  public static final int silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName;
  public static final int silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType;
  public static void initAllStatics() {
    {
      // The flag is set before any dependency runs, so a cycle of modules calling back into this
      // one ends at once. Each Init runs this phase at most once.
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
    // preInit is already true here, so this call returns immediately.
    initAllStatics();
  }

  public static void init() {
    {
      // Set before the dependency calls so that re-entry through a module cycle returns instead of
      // recursing.
      if (init) {
        return;
      } else {
        init = true;
      }
    }
    // This module's slots are filled before any dependency's init runs. A dependency that reaches
    // back into this module during its init therefore finds them set.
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
    // Returns at once because init is already true.
    init();
    // Production attribute definitions are installed only after every dependency's init has
    // finished.
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    {
      // Same once-only guard as the other phases. It is set before dependencies run so that cycles
      // terminate.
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
    // Returns at once because postInit is already true.
    postInit();
    // Register RTTI for nodes and terminals
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", true, silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:invocationOrigin", true, silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", false, silver_compiler_metatranslation_translation__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:patternTranslation", false, silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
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
   * Fills the name tables for every slot index declared above. Local names follow the form
   * "<production>:local:<attribute>".
   */
  private static void setupInheritedAttributes() {
    NAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
    NAST.occurs_inh[silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST] = "silver:compiler:metatranslation:invocationOrigin";
    NAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
    NAST.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = "silver:compiler:metatranslation:patternTranslation";
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_foundLocation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:foundLocation";
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:givenLocation";
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:antiquoteTranslation";
    // Collection local on nonterminalAST. The base definition is required, and contributed pieces
    // are folded left in registration order. The result is orElse(orElse(base, p0), p1), so the
    // base is always the leftmost operand. With no pieces the base value is returned unchanged.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        // A missing base is an error even when pieces exist, because the fold has no starting
        // value without it.
        if (base != null) {
          NMaybe result = (NMaybe) base.eval(context);
          for (int i = 0; i < getPieces().size(); i++) {
            // getPieces() is re-read on each pass, and each piece is cast to NMaybe. A piece of
            // another type fails here with ClassCastException.
            result = PorElse.factory.invoke(context.originCtx, new Object[] { result, (NMaybe) getPieces().get(i).eval(context) }, null);
          }
          return result;
        } else {
          throw new common.exceptions.MissingDefinitionException("Production attribute 'antiquoteTranslation' in 'silver:core:nonterminalAST' has no base definition");
        }
      }
    };
    PnonterminalAST.occurs_local[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:directAntiquoteProductions";
    // List collection local, built as base ++ p0 ++ p1 … in registration order. For example, a
    // base of [a] with pieces [b] and [c] gives [a, b, c]. With no pieces the result is the base
    // list.
    PnonterminalAST.localAttributes[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute() {
      public Object eval(DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        Lazy base = getBase();
        if (base != null) {
          // The base must evaluate to a ConsCell. A missing base throws below instead of producing
          // an empty list.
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
    // Same fold as directAntiquoteProductions: the base list followed by each piece's list in
    // order.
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
    // Maybe-valued collection combined with orElse like antiquoteTranslation. The base is the
    // leftmost operand, followed by the pieces in registration order.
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
    // List-valued collection appended in order like directAntiquoteProductions.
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
    // The local's inherited-attribute array has one slot per inherited attribute of AST. Anything
    // stored in it must use AST's inherited indices.
    PterminalAST.localInheritedAttributes[silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST] = new Lazy[NAST.num_inh_attrs];
    PterminalAST.occurs_local[silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST] = "silver:core:terminalAST:local:silver:compiler:metatranslation:Translation_sv:187:8:locationAST";
    // Marks the local as decorable so it can be supplied the inherited attributes held in the
    // array above.
    PterminalAST.localDecorable[silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST] = true;
    // ASTs takes foundLocation as synthesized, while on nonterminalAST it is a production local.
    // The two indices are separate and must not be swapped.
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
    PmakeQName.occurs_local[silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName] = "silver:compiler:metatranslation:makeQName:local:silver:compiler:metatranslation:Translation_sv:350:8:ns";
    PmakeQNameType.occurs_local[silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType] = "silver:compiler:metatranslation:makeQNameType:local:silver:compiler:metatranslation:Translation_sv:361:8:ns";
  }

  static final DecoratedNode context;
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
}
