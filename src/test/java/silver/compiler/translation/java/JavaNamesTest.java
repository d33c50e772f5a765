package silver.compiler.translation.java;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.type.*;

/** The Java names and type text the translation gives grammars, productions and types. */
class JavaNamesTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	@Test void namesOfGrammarsProductionsAndParsers() {
		assertEquals("a.b.c", silver.compiler.translation.java.core.PmakeName.invoke(ctx, new StringCatter("a:b:c")).toString());
		assertEquals("a.b.Pprod", silver.compiler.translation.java.core.PmakeProdName.invoke(ctx, new StringCatter("a:b:prod")).toString());
		assertEquals("Parser_a_b_p", silver.compiler.translation.java.core.PmakeParserName.invoke(ctx, new StringCatter("a:b:p")).toString());
		final ConsCell two = new ConsCell("x", new ConsCell("y", ConsCell.nil));
		final ConsCell children = silver.compiler.translation.java.core.PunpackChildren.invoke(ctx, Integer.valueOf(0), two);
		assertEquals("children[0]", children.head().toString());
		assertEquals("children[1]", children.tail().head().toString());
		assertTrue(children.tail().tail().nil());
	}

	@Test void typesAndTheirFreshVariables() {
		final NTyVar a = new PtyVar(false, new PstarKind(false), Integer.valueOf(7));
		final NType t = new PappType(false, new PappType(false, new PfunctionType(false, Integer.valueOf(1), ConsCell.nil), new PvarType(false, a)),
			new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), ConsCell.nil, Boolean.TRUE, Boolean.FALSE), new PintType(false)));
		assertEquals("new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), freshTypeVar_7), new common.AppTypeRep(new common.BaseTypeRep(\"silver:core:Maybe\"), new common.BaseTypeRep(\"Integer\")))",
			silver.compiler.translation.java.type.PtransFreshTypeRep.invoke(ctx, t).toString());
		assertEquals("\t\tcommon.VarTypeRep freshTypeVar_7 = new common.VarTypeRep();\n", silver.compiler.translation.java.core.PmakeTyVarDecls.invoke(ctx, Integer.valueOf(2), new ConsCell(a, ConsCell.nil)).toString());
	}
}
