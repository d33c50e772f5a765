/*
 * Checks the collection grammar's operations and declarations with trees built in Java after
 * grammar initialisation. Equality of operations is read from isEqual on one operation, with the
 * other passed in as its compareTo inherited attribute. A synthesized collection declaration is
 * checked for its full name, its collection flag and the operation it carries, and an operator
 * node for the operation it gives.
 */
package silver.compiler.modification.collection;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Collection attribute declarations: their operation, and equality of operations. */
public class CollectionDclTest {
	@BeforeAll static void start() { silver.compiler.Main.init(); }

	/**
	 * b is decorated first, since its decorated node is what a receives as compareTo; isEqual on a
	 * is then read as a Boolean.
	 */
	static boolean same(final NOperation a, final NOperation b) {
		final DecoratedNode bd = b.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		// populateInh builds an array of num_inh_attrs slots and fills only the compareTo slot.
		final Lazy[] inhs = Util.populateInh(NOperation.num_inh_attrs, new int[] { Init.silver_core_compareTo__ON__silver_compiler_modification_collection_Operation }, new Lazy[] { ctx -> bd });
		return (Boolean) Util.demand(a.decorate(TopNode.singleton, inhs, null).synthesized(Init.silver_core_isEqual__ON__silver_compiler_modification_collection_Operation));
	}

	/**
	 * A new add operation equals the add singleton, so equality does not rest on identity; add and
	 * multiply differ, and list ++ and string ++ differ.
	 */
	@Test void operationsEqualOnlyToTheirOwnKind() {
		assertTrue(same(PaddOperation.singleton, new PaddOperation(false)));
		assertFalse(same(PaddOperation.singleton, PmulOperation.singleton));
		assertFalse(same(PplusPlusOperationList.singleton, PplusPlusOperationString.singleton));
	}

	@Test void synCollectionDeclarationIsACollectionWithItsOperation() {
		// The name g:errs and the list ++ operation are given directly to the declaration, and
		// decoration needs no inherited attributes.
		final DecoratedNode d = new PsynCollectionDcl(false, new StringCatter("g:errs"), ConsCell.nil, null, PplusPlusOperationList.singleton, new StringCatter("g"), null).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertEquals("g:errs", Util.demand(d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo)).toString());
		assertTrue((Boolean) Util.demand(d.synthesized(Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo)));
		// The operation read back is the very singleton that was passed in.
		assertSame(PplusPlusOperationList.singleton, Util.demand(d.synthesized(Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo)));
		// the operator written in the declaration gives the operation: * multiplies
		assertSame(PmulOperation.singleton, new PmulOperator(false, null).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator));
	}
}
