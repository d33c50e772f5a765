package silver.compiler.metatranslation;
import common.DecoratedNode;
import common.TopNode;

/**
 * Allocates this package's attribute and local slot numbers and holds the top-level node used as
 * evaluation context.
 */
public class Init {
public static int count_local__ON__silver_compiler_metatranslation_translate=0;
public static int count_local__ON__silver_compiler_metatranslation_translatePattern=0;
public static int count_local__ON__silver_compiler_metatranslation_makeQName=0;
public static int count_local__ON__silver_compiler_metatranslation_makeQNameType=0;
/**
 * Each index takes the shared counter's current value, then bumps it, so every attribute gets its
 * own slot; declaration order fixes which number each one gets.
 */
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST=silver.core.Init.count_inh__ON__AST++; 
public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST=silver.core.Init.count_inh__ON__AST++; 
/**
 * Inherited and synthesized attributes use separate counters, so the same number on each side
 * names two different slots.
 */
public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST=silver.core.Init.count_syn__ON__AST++; 
public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST=silver.core.Init.count_syn__ON__AST++; 
/**
 * These seven locals on nonterminalAST draw from one counter in order, so each gets a consecutive,
 * distinct slot.
 */
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST=silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
public static final int silver_compiler_metatranslation_Translation_sv_187_8_locationAST__ON__silver_core_terminalAST=silver.core.Init.count_local__ON__silver_core_terminalAST++;
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs=silver.core.Init.count_inh__ON__ASTs++; 
public static final int silver_compiler_metatranslation_translation__ON__silver_core_ASTs=silver.core.Init.count_syn__ON__ASTs++; 
public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs=silver.core.Init.count_syn__ON__ASTs++; 
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs=silver.core.Init.count_syn__ON__ASTs++; 
/**
 * invocationOrigin is declared after the synthesized ones but takes the inherited counter, so its
 * number follows givenLocation's.
 */
public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_ASTs=silver.core.Init.count_inh__ON__ASTs++; 
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs=silver.core.Init.count_inh__ON__NamedASTs++; 
public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs=silver.core.Init.count_syn__ON__NamedASTs++; 
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs=silver.core.Init.count_syn__ON__NamedASTs++; 
public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedASTs=silver.core.Init.count_inh__ON__NamedASTs++; 
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST=silver.core.Init.count_inh__ON__NamedAST++; 
public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedAST=silver.core.Init.count_syn__ON__NamedAST++; 
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST=silver.core.Init.count_syn__ON__NamedAST++; 
public static final int silver_compiler_metatranslation_invocationOrigin__ON__silver_core_NamedAST=silver.core.Init.count_inh__ON__NamedAST++; 
/**
 * The counter starts at 0 above and nothing in this class bumps it first, so ns gets 0 and
 * makeQName's local count becomes 1.
 */
public static final int silver_compiler_metatranslation_Translation_sv_350_8_ns__ON__silver_compiler_metatranslation_makeQName=count_local__ON__silver_compiler_metatranslation_makeQName++;
public static final int silver_compiler_metatranslation_Translation_sv_361_8_ns__ON__silver_compiler_metatranslation_makeQNameType=count_local__ON__silver_compiler_metatranslation_makeQNameType++;


static final DecoratedNode context;

static {
// Assigned once here; the field is final and cannot be reassigned afterward.
context = TopNode.singleton;

}
}
