/*
 * Round-trips values through serializeBytes and deserializeBytes, each of which returns Right on
 * success and Left with error text. A nested message holding an error and a warning is compared by
 * reflected structure and by rendered output, and a string list by its printed form. Left is
 * expected for a production factory, for arbitrary bytes, and for bytes read back as the wrong
 * type.
 */
package silver.reflect;

import static org.junit.jupiter.api.Assertions.*;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.core.NEither;
import silver.core.Pleft;
import silver.core.Ploc;
import silver.core.Pright;
import silver.langutil.NMessage;
import silver.langutil.Perr;
import silver.langutil.Pnested;
import silver.langutil.Pwrn;
import silver.rewrite.NASTExpr;

/** serializeBytes then deserializeBytes gives back an equal value. */
class SerializeTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);

	@BeforeAll
	static void init() {
		silver.compiler.Main.init();
	}

	static Ploc loc(final int line) { return new Ploc(false, new StringCatter("A.sv"), line, 2, line, 9, 40 * line, 40 * line + 7); }

	/**
	 * Both steps must give Right; on Left, the supplier builds an assertion message from the error
	 * text, and only when the check fails.
	 */
	static Object roundTrip(final Object value, final common.TypeRep type) {
		final NEither bytes = PserializeBytes.invoke(ctx, value);
		assertTrue(bytes instanceof Pright, () -> ((Pleft) bytes).getChild_value().toString());
		final NEither back = PdeserializeBytes.invoke(ctx, type, ((Pright) bytes).getChild_value());
		assertTrue(back instanceof Pright, () -> ((Pleft) back).getChild_value().toString());
		return ((Pright) back).getChild_value();
	}

	@Test
	void treesAndListsComeBackEqual() {
		final NMessage m = new Pnested(false, loc(1), new StringCatter("In a:b"),
			new ConsCell(new Perr(false, loc(2), new StringCatter("bad é")), new ConsCell(new Pwrn(false, loc(3), new StringCatter("bad é")), ConsCell.nil)));
		final Object back = roundTrip(m, new BaseTypeRep("silver:langutil:Message"));
		assertTrue(back instanceof Pnested);
		// The reflected forms of both values must be structurally equal, and the two messages must
		// also render the same output.
		assertTrue(NASTExpr.astEquals(Reflection.reflect(m), Reflection.reflect(back)));
		assertEquals(m.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString(),
			((NMessage) back).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
		final ConsCell l = new ConsCell(new StringCatter("x"), new ConsCell(new StringCatter("y"), ConsCell.nil));
		// The target type rep is the list type constructor [] applied to String.
		assertEquals("[x, y]", roundTrip(l, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))).toString());
	}

	@Test
	void badBytesAndForeignValuesAreLeft() {
		// A production factory cannot be serialized, so the result is Left.
		assertTrue(PserializeBytes.invoke(ctx, silver.langutil.PerrFromOrigin.factory) instanceof Pleft);
		assertTrue(PdeserializeBytes.invoke(ctx, new BaseTypeRep("String"), new byte[] {1, 2, 3}) instanceof Pleft);
		final NEither s = PserializeBytes.invoke(ctx, new StringCatter("s"));
		// Bytes written for a string and read back as Integer give Left.
		assertTrue(PdeserializeBytes.invoke(ctx, new BaseTypeRep("Integer"), ((Pright) s).getChild_value()) instanceof Pleft);
	}
}
