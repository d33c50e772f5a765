/*
 * Tests for the tuple extension. A tuple type of Integer and String pretty-prints as (Integer,
 * String). Tuple selectors forward to chains of fst and snd field accesses on the tuple
 * expression.
 */
package silver.compiler.extension.tuple;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.type.NType;

class TupleTest {
	static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll static void init() {
		silver.compiler.Main.init();
	}

	/**
	 * Decorates with no inherited attributes and reads the Expr unparse attribute.
	 */
	static String unparse(final Node e) { return e.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString(); }

	@Test void tupleTypePrettyPrints() {
		final PtupleType t = new PtupleType(null, false, new ConsCell(new silver.compiler.definition.type.PintType(false), new ConsCell(new silver.compiler.definition.type.PstringType(false), ConsCell.nil)));
		// Only boundVariables is supplied, set to the empty list; the remaining inherited slots
		// are left unset.
		final DecoratedNode d = t.decorate(TopNode.singleton, Util.populateInh(NType.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type}, new Lazy[] {c -> ConsCell.nil}), null);
		assertEquals("(Integer, String)", d.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
	}

	@Test void selectorsForwardToFieldAccesses() {
		final PbaseExpr p = new PbaseExpr(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter("p"))));
		// Selecting the first of three elements forwards directly to p.fst.
		final DecoratedNode first = new Pselect(null, false, p, 1, 1, 3).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertEquals("p.silver:core:fst", unparse(first.forward().getNode()));
		final DecoratedNode last = new Pselect(null, false, p, 1, 3, 3).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		final Node f = last.forward().getNode();
		// Selecting the last of three forwards to another select, whose tuple expression is p.snd,
		// the nested pair holding the remaining elements.
		assertInstanceOf(Pselect.class, f);
		assertEquals("p.silver:core:snd", unparse((Node) ((Pselect) f).getChild_exp()));
	}
}
