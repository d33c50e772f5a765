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
}
