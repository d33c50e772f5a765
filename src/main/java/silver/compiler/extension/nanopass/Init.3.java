package silver.compiler.extension.nanopass;

/**
 * Start-up hook for the nanopass grammar. It first runs the start-up hooks of the grammars this
 * one builds on. It then tells common.RTTIManager which attributes occur on which nonterminals,
 * and which index constant each pairing uses.
 */
public class Init {
	/**
	 * This runs at most once per class load, because the flag below is set on the first call and
	 * never cleared. Every later call returns at the guard without doing anything.
	 */
	public static void postInit() {
		// The flag is checked and set before any dependency hook runs. A dependency whose hook
		// calls back into this method therefore gets an early return instead of endless recursion.
		// Moving the assignment below the dependency calls would remove that protection.
		if (postInit) {
			return;
		}
		postInit = true;
		// Every grammar whose nonterminals or attributes appear in the registrations below is
		// listed here, so its hook runs first. If a registration is added for a nonterminal from a
		// grammar not in this list, add that grammar's hook here too.
		silver.langutil.reflect.Init.postInit();
		silver.compiler.extension.autoattr.convenience.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.util.graph.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.modification.primitivepattern.Init.postInit();
		silver.compiler.modification.ffi.Init.postInit();
		silver.compiler.modification.copper_mda.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.modification.concisefunctions.Init.postInit();
		silver.compiler.modification.defaultattr.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		silver.compiler.analysis.uniqueness.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.syntax.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.reflect.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.util.treemap.Init.postInit();

		postInit();

		// Each registration takes four arguments: the nonterminal's full name, the attribute's
		// full name, a flag, and the index constant for that pair. The constant's name is the
		// attribute path with colons turned into underscores, then __ON__, then the nonterminal
		// path converted the same way. For example, includedGrammars on
		// silver:compiler:definition:core:AGDcls pairs with
		// silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcls.
		// When the two strings change, the constant must change with them, or the pair is
		// registered against another pair's slot.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:nanopass:includeTransDcls", false, Init.silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:nanopass:includeTransDcls", false, Init.silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_definition_core_AGDcl);
		// isIncluded is registered on a small fixed set of nonterminals: AGDcl here,
		// ProductionStmt and DefLHS further down, and the four type-level nonterminals near the
		// end.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_core_AGDcl);
		// includeTrans is registered on every nonterminal a declaration may contain, and each
		// nonterminal gets its own constant. A new nonterminal that declarations can contain needs
		// both a line here and a matching constant.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionImplements", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionImplements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectProductionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectFunctionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectFunctionLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectRHSElem);
		// This is the only declaration-level nonterminal registered here from the defaultattr
		// grammar, which is why that grammar's hook is in the list above.
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ClassBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ClassBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_InstanceBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_InstanceBodyItem);
		// NameOrBOperator comes from the collection grammar rather than definition:core, so its
		// constant name carries the collection path.
		common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_collection_NameOrBOperator);
		// removeClosed is registered on NTDeclQualifiers alone.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:extension:nanopass:removeClosed", false, Init.silver_compiler_extension_nanopass_removeClosed__ON__silver_compiler_definition_core_NTDeclQualifiers);
		// These fourteen expression-level nonterminals, including the lambda_fn, let_fix and
		// primitivepattern ones, receive includeTrans. The block starting with mentionedAttrs
		// registers exactly the same fourteen again. A nonterminal added to one list belongs in
		// the other too.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_Exprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ExprLHSExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AnnoExpr);
		common.RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		common.RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_let_fix_AssignExpr);
		common.RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		common.RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		// This mirrors the includeTrans expression list above, in the same order, with the
		// attribute changed to mentionedAttrs.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_Exprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_ExprInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_ExprInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_ExprLHSExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_AppExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_AnnoExpr);
		common.RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		common.RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem);
		common.RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_modification_let_fix_AssignExpr);
		common.RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		common.RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		// QNameAttrOccur carries mentionedAttrs but is not part of the expression list. It also
		// receives includeTrans further down, among the production-statement registrations.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:extension:nanopass:mentionedAttrs", false, Init.silver_compiler_extension_nanopass_mentionedAttrs__ON__silver_compiler_definition_core_QNameAttrOccur);
		// In the shown registrations, the third argument is true only for grammarName,
		// includedGrammarName and env. Every other attribute is registered with false.
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:definition:core:grammarName", true, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_nanopass_TransformStmts);
		// includedGrammarName is registered on TransformStmts but not on TransformStmt. Apart from
		// that, the two nonterminals carry the same eleven or ten attributes in the same order.
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:includedGrammarName", true, Init.silver_compiler_extension_nanopass_includedGrammarName__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:definition:env:env", true, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:langutil:unparse", false, Init.silver_langutil_unparse__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:langutil:errors", false, Init.silver_langutil_errors__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:excludedTypes", false, Init.silver_compiler_extension_nanopass_excludedTypes__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:closedNonterminals", false, Init.silver_compiler_extension_nanopass_closedNonterminals__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:openedNonterminals", false, Init.silver_compiler_extension_nanopass_openedNonterminals__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:excludedValues", false, Init.silver_compiler_extension_nanopass_excludedValues__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:excludedAttributes", false, Init.silver_compiler_extension_nanopass_excludedAttributes__ON__silver_compiler_extension_nanopass_TransformStmts);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmts", "silver:compiler:extension:nanopass:annotatedAttributes", false, Init.silver_compiler_extension_nanopass_annotatedAttributes__ON__silver_compiler_extension_nanopass_TransformStmts);
		// This repeats the TransformStmts set for the singular nonterminal, without
		// includedGrammarName.
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:definition:core:grammarName", true, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:definition:env:env", true, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:langutil:unparse", false, Init.silver_langutil_unparse__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:langutil:errors", false, Init.silver_langutil_errors__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:extension:nanopass:excludedTypes", false, Init.silver_compiler_extension_nanopass_excludedTypes__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:extension:nanopass:closedNonterminals", false, Init.silver_compiler_extension_nanopass_closedNonterminals__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:extension:nanopass:openedNonterminals", false, Init.silver_compiler_extension_nanopass_openedNonterminals__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:extension:nanopass:excludedValues", false, Init.silver_compiler_extension_nanopass_excludedValues__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:extension:nanopass:excludedAttributes", false, Init.silver_compiler_extension_nanopass_excludedAttributes__ON__silver_compiler_extension_nanopass_TransformStmt);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:TransformStmt", "silver:compiler:extension:nanopass:annotatedAttributes", false, Init.silver_compiler_extension_nanopass_annotatedAttributes__ON__silver_compiler_extension_nanopass_TransformStmt);
		// NtNames, ProdNames and AttrNames share env (true), unparse, names and errors. Beyond
		// those, only NtNames carries closeErrors and openErrors, and only AttrNames carries
		// annotateErrors.
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:NtNames", "silver:compiler:definition:env:env", true, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_NtNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:NtNames", "silver:langutil:unparse", false, Init.silver_langutil_unparse__ON__silver_compiler_extension_nanopass_NtNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:NtNames", "silver:compiler:definition:core:names", false, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_nanopass_NtNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:NtNames", "silver:langutil:errors", false, Init.silver_langutil_errors__ON__silver_compiler_extension_nanopass_NtNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:NtNames", "silver:compiler:extension:nanopass:closeErrors", false, Init.silver_compiler_extension_nanopass_closeErrors__ON__silver_compiler_extension_nanopass_NtNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:NtNames", "silver:compiler:extension:nanopass:openErrors", false, Init.silver_compiler_extension_nanopass_openErrors__ON__silver_compiler_extension_nanopass_NtNames);
		// ProdNames carries only the four attributes shared by the three name-list nonterminals.
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:ProdNames", "silver:compiler:definition:env:env", true, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_ProdNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:ProdNames", "silver:langutil:unparse", false, Init.silver_langutil_unparse__ON__silver_compiler_extension_nanopass_ProdNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:ProdNames", "silver:compiler:definition:core:names", false, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_nanopass_ProdNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:ProdNames", "silver:langutil:errors", false, Init.silver_langutil_errors__ON__silver_compiler_extension_nanopass_ProdNames);
		// annotateErrors is registered on AttrNames alone.
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:AttrNames", "silver:compiler:definition:env:env", true, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_AttrNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:AttrNames", "silver:langutil:unparse", false, Init.silver_langutil_unparse__ON__silver_compiler_extension_nanopass_AttrNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:AttrNames", "silver:compiler:definition:core:names", false, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_nanopass_AttrNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:AttrNames", "silver:langutil:errors", false, Init.silver_langutil_errors__ON__silver_compiler_extension_nanopass_AttrNames);
		common.RTTIManager.registerOccurs("silver:compiler:extension:nanopass:AttrNames", "silver:compiler:extension:nanopass:annotateErrors", false, Init.silver_compiler_extension_nanopass_annotateErrors__ON__silver_compiler_extension_nanopass_AttrNames);
		// ProductionBody takes includeTrans, while ProductionStmts and ProductionStmt take the
		// separate attribute includeTransStmts. ProductionStmt also gets includeTrans and
		// isIncluded, and so carries three of this grammar's attributes.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:extension:nanopass:includeTransStmts", false, Init.silver_compiler_extension_nanopass_includeTransStmts__ON__silver_compiler_definition_core_ProductionStmts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:extension:nanopass:includeTransStmts", false, Init.silver_compiler_extension_nanopass_includeTransStmts__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_core_ProductionStmt);
		// DefLHS gets both isIncluded and includeTrans, matching ProductionStmt.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ForwardInhs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ForwardInh);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ForwardLHSExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_DefLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_QNameAttrOccur);
		// includedGrammars and includeTransDcls are registered on RootSpec, Grammar and File.
		// Together with the AGDcls and AGDcl lines at the top, each of these attributes covers
		// five nonterminals.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_RootSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:File", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_File);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:extension:nanopass:includeTransDcls", false, Init.silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_driver_util_RootSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:nanopass:includeTransDcls", false, Init.silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:File", "silver:compiler:extension:nanopass:includeTransDcls", false, Init.silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_definition_core_File);
		// grammarAst is registered on RootSpec only.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:extension:nanopass:grammarAst", false, Init.silver_compiler_extension_nanopass_grammarAst__ON__silver_compiler_driver_util_RootSpec);
		// InterfaceItems and InterfaceItem each receive includedGrammars, hasIncludedGrammars and
		// unpackGrammarAst. The plural and singular forms are registered as pairs, one attribute
		// at a time.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:extension:nanopass:includedGrammars", false, Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:extension:nanopass:hasIncludedGrammars", false, Init.silver_compiler_extension_nanopass_hasIncludedGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:extension:nanopass:hasIncludedGrammars", false, Init.silver_compiler_extension_nanopass_hasIncludedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:extension:nanopass:unpackGrammarAst", false, Init.silver_compiler_extension_nanopass_unpackGrammarAst__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:extension:nanopass:unpackGrammarAst", false, Init.silver_compiler_extension_nanopass_unpackGrammarAst__ON__silver_compiler_driver_util_InterfaceItem);
		// isIncluded on the semantic types PolyType, Context and Type, and on the syntax
		// nonterminal TypeExpr.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:nanopass:isIncluded", false, Init.silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// includeTrans on type syntax covers nine nonterminals, ending with ConstraintList and
		// Constraint.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_syntax_Constraint);
		// prevTypeTrans repeats the first seven type-syntax nonterminals from the includeTrans
		// block above, in the same order. It is not registered on ConstraintList or Constraint.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:extension:nanopass:prevTypeTrans", false, Init.silver_compiler_extension_nanopass_prevTypeTrans__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
		// includeTrans is also registered on semantic Type, Context and the env-level signature
		// nonterminals, not only on syntax trees.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_env_Contexts);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_env_NamedSignatureElements);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_env_NamedSignatureElement);
		common.RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:extension:nanopass:includeTrans", false, Init.silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_env_NamedSignature);
	}
	/**
	 * Starts false, and within this class only postInit assigns it (to true). No shown code resets
	 * it, so the registrations run once per class load.
	 */
	private static boolean postInit = false;
	/**
	 * Index constants passed as the last argument to registerOccurs. Each one names a single
	 * attribute/nonterminal pair in the form attribute__ON__nonterminal. They are final, so the
	 * value seen by registerOccurs is the same one every other reader of the constant sees.
	 */
	public static final int silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcls;
	public static final int silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcl;
	public static final int silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_definition_core_AGDcls;
	public static final int silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_definition_core_AGDcl;
	public static final int silver_compiler_extension_nanopass_isIncluded__ON__silver_compiler_definition_core_AGDcl;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AGDcl;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionImplements;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionSignature;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionLHS;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionRHS;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ProductionRHSElem;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectProductionSignature;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectProductionLHS;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectFunctionSignature;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectFunctionLHS;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectRHS;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AspectRHSElem;
	/**
	 * The nonterminal half of this name comes from the defaultattr grammar rather than
	 * definition:core.
	 */
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ClassBody;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ClassBodyItem;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_InstanceBody;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_InstanceBodyItem;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_collection_NameOrBOperator;
	/**
	 * This is the only removeClosed constant, matching its single registration on
	 * NTDeclQualifiers.
	 */
	public static final int silver_compiler_extension_nanopass_removeClosed__ON__silver_compiler_definition_core_NTDeclQualifiers;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_Expr;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_Exprs;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ExprInhs;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ExprInh;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_ExprLHSExpr;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AppExprs;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AppExpr;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AnnoAppExprs;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_definition_core_AnnoExpr;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_lambda_fn_LambdaRHS;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_let_fix_AssignExpr;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_primitivepattern_PrimPatterns;
	public static final int silver_compiler_extension_nanopass_includeTrans__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	/**
	 * Here the attribute half comes from definition:env and the nonterminal half from this
	 * grammar. This is the reverse of the constants above, where nanopass attributes sit on
	 * nonterminals from other grammars.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_TransformStmts;
}
