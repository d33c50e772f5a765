package silver.compiler.extension.nanopass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

/** The translation-pass grammar is joined: its productions are registered; short names of passes' nonterminals. */
class NanopassTest {
	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	@ParameterizedTest
	@ValueSource(strings = {"silver:compiler:extension:nanopass:includeGrammar", "silver:compiler:extension:nanopass:translationPassAttrDcl",
		"silver:compiler:extension:nanopass:passAttributionDcl", "silver:compiler:extension:nanopass:propagatePass"})
	void productionIsRegistered(final String name) { assertNotNull(RTTIManager.getProdleton(name), name); }

	static PtranslationPassExcludingDcl excl() {
		final OriginContext c = new OriginContext((Node) null, null);
		return new PtranslationPassExcludingDcl(null, false, new silver.compiler.definition.core.TTranslation_kwd(new StringCatter("translation"), null), new TPass_t(new StringCatter("pass"), null),
			silver.compiler.definition.core.Pname.invoke(c, new StringCatter("toB")), new TFrom_t(new StringCatter("from"), null), silver.compiler.definition.core.PqName.invoke(c, new StringCatter("a:src")),
			new silver.compiler.definition.core.TTo_kwd(new StringCatter("to"), null), silver.compiler.definition.core.PqName.invoke(c, new StringCatter("a:tgt")),
			new silver.compiler.extension.autoattr.TExcluding_kwd(new StringCatter("excluding"), null), new silver.compiler.extension.autoattr.PprodNameListNil(null, false), new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), null));
	}

	@Test
	void translationPassExcludingForwardsToItsAttributeDcl() {
		final common.DecoratedNode d = excl().decorate(common.TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl,
				silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl},
			new common.Lazy[] {x -> silver.compiler.definition.env.PdirectBuildTree.emptyTree(new OriginContext((Node) null, null)), x -> new StringCatter("a:b"), x -> silver.compiler.definition.env.PemptyEnv.singleton}), null);
		assertEquals("translation pass toB from a:src to a:tgt excluding ;", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		assertEquals("silver:compiler:definition:core:appendAGDcl", d.forward().getNode().getName());
		final common.DecoratedNode attr = d.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl);
		assertEquals("silver:compiler:extension:nanopass:translationPassAttrDcl", attr.getNode().getName());
		assertEquals("translation pass attribute toB to a:tgt;", attr.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	@Test
	void shortNameOf() {
		assertEquals("Expr", PshortNameOf.invoke(new OriginContext((Node) null, null), new StringCatter("a:b:Expr")).toString());
		assertEquals("Expr", PshortNameOf.invoke(new OriginContext((Node) null, null), new StringCatter("Expr")).toString());
	}
}
