/*
 * Tests the Silver tree map, tree set and graph helpers by calling their generated Java entry
 * points with a shared origin context and a String Ord instance. Small helpers build cons lists
 * and pairs, and render lists of pairs as "key=value" text so results compare as strings. The map
 * test checks that duplicate keys keep every value, that adding to a map leaves the older map
 * unchanged, and how update replaces values. The set and graph tests check ordering, removal of
 * duplicates and set operations.
 */
package silver.util;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import org.junit.jupiter.api.Test;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ppair;

/** Tree maps and sets ordered by an Ord instance; the edges of a graph. */
class TreeMapTest {
	/**
	 * One context with a null node, passed to every invoke call below.
	 */
	static final OriginContext ctx = new OriginContext((Node) null, null);

	/**
	 * Runs once, before any test in the class.
	 */
	@org.junit.jupiter.api.BeforeAll
	static void init() {
		silver.compiler.Main.init();
	}

	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		// Conses from the last element back, so xs[0] ends up as the head; no arguments give nil.
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(xs[i], l);
		return l;
	}

	static Ppair pair(final String a, final Object b) { return new Ppair(false, new StringCatter(a), b); }

	static String pairs(ConsCell l) {
		final StringBuilder sb = new StringBuilder();
		// Each head is read as a pair through its fst and snd annotations, and snd goes through
		// Util.demand before printing; trim drops the last space, so nil yields "".
		for (; !l.nil(); l = l.tail()) sb.append(((silver.core.Afst) l.head()).getAnno_silver_core_fst()).append('=').append(common.Util.<Object>demand(((silver.core.Asnd) l.head()).getAnno_silver_core_snd())).append(' ');
		return sb.toString().trim();
	}

	@Test
	void treeMapWithEqualKeys() {
		final Object empty = silver.util.treemap.Pempty.invoke(ctx, new Isilver_core_Ord_String());
		final Object m1 = silver.util.treemap.Padd.invoke(ctx, list(pair("b", 1), pair("a", 2), pair("b", 3)), empty);
		final Object m2 = silver.util.treemap.Padd.invoke(ctx, list(pair("b", 4)), m1);
		// Values added later come first: 4 from m2, then 1 and 3 in their order within m1's add.
		assertEquals("[4, 1, 3]", silver.util.treemap.Plookup.invoke(ctx, new StringCatter("b"), m2).toString());
		// Adding to m1 to make m2 left m1 unchanged.
		assertEquals("[1, 3]", silver.util.treemap.Plookup.invoke(ctx, new StringCatter("b"), m1).toString());
		assertEquals("[]", silver.util.treemap.Plookup.invoke(ctx, new StringCatter("c"), m2).toString());
		assertEquals("a=2 b=4 b=1 b=3", pairs(silver.util.treemap.PtoList.invoke(ctx, m2)));
		// Every value stored under "a" is replaced by the list [7].
		final Object m3 = silver.util.treemap.Pupdate.invoke(ctx, new StringCatter("a"), list(7), m2);
		assertEquals("a=7 b=4 b=1 b=3", pairs(silver.util.treemap.PtoList.invoke(ctx, m3)));
	}

	@Test
	void treeSets() {
		// The repeated "c" is kept once, and toList returns the elements sorted: [a, c].
		final Object s = silver.util.treeset.PfromList.invoke(ctx, new Isilver_core_Ord_String(), list(new StringCatter("c"), new StringCatter("a"), new StringCatter("c")));
		final Object t = silver.util.treeset.PfromList.invoke(ctx, new Isilver_core_Ord_String(), list(new StringCatter("a"), new StringCatter("b")));
		assertEquals("[a, c]", silver.util.treeset.PtoList.invoke(ctx, s).toString());
		assertEquals("[a, b, c]", silver.util.treeset.PtoList.invoke(ctx, silver.util.treeset.Punion.invoke(ctx, s, t)).toString());
		assertEquals("[a]", silver.util.treeset.PtoList.invoke(ctx, silver.util.treeset.Pintersect.invoke(ctx, s, t)).toString());
		assertEquals("[c]", silver.util.treeset.PtoList.invoke(ctx, silver.util.treeset.Pdifference.invoke(ctx, s, t)).toString());
		assertTrue(silver.util.treeset.Pcontains.invoke(ctx, new StringCatter("c"), s));
		// The Monoid instance's mempty is the empty set.
		assertTrue(silver.util.treeset.PisEmpty.invoke(ctx, new silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty()));
	}

	@Test
	void graphEdges() {
		final java.util.TreeMap<Object, java.util.TreeSet<Object>> g = new java.util.TreeMap<>();
		g.put(new StringCatter("b"), new java.util.TreeSet<>(java.util.List.of(new StringCatter("c"))));
		g.put(new StringCatter("a"), new java.util.TreeSet<>(java.util.List.of(new StringCatter("c"), new StringCatter("b"))));
		// Edges come out sorted by source and then target, although "b" was put into the map
		// first.
		assertEquals("a=b a=c b=c", pairs(silver.util.graph.PtoList.invoke(ctx, g)));
	}
}
