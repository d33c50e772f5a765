package silver.compiler.extension.implicit_monads;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.Node;
import common.OriginContext;
import common.RTTIManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PintType;

/** Implicit monads: the attribute-declaration productions are registered; decoration is dropped from types. */
class ImplicitMonadsTest {
	private static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	@Test
	void declarationsAreRegistered() {
		for (final String p : new String[] {"implicitInhDcl", "implicitSynDcl", "restrictedInhDcl", "restrictedSynDcl", "implicitAttributeDef", "emptyAttributeDef"})
			assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:implicit_monads:" + p), p);
	}

	@Test
	void dropDecorated() {
		final NType t = new PintType(null, false);
		assertSame(t, PdropDecorated.invoke(CTX, new PdecoratedType(null, false, t, new PintType(null, false))));
		assertSame(t, PdropDecorated.invoke(CTX, t));
	}

	@Test
	void restrictedEquationForwardsToAttributeDefWhenAttributeIsUnknown() {
		final silver.compiler.definition.core.NProductionStmt st = new PrestrictedAttributeDef(null, false, new TRestricted_kwd(new common.StringCatter("restricted"), null),
			new silver.compiler.definition.core.PconcreteDefLHS(silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("top"))),
			new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), null),
			new silver.compiler.definition.core.PqNameAttrOccur(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("val"))),
			new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), null),
			new silver.compiler.definition.core.PbaseExpr(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("x"))),
			new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), null));
		final common.DecoratedNode d = st.decorate(common.TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NProductionStmt.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt},
			new common.Lazy[] {c -> silver.compiler.definition.env.PemptyEnv.singleton}), null);
		final common.DecoratedNode f = d.forward();
		org.junit.jupiter.api.Assertions.assertEquals("silver:compiler:definition:core:attributeDef", f.getNode().getName());
		org.junit.jupiter.api.Assertions.assertEquals("top.val = x;", f.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
	}
}
