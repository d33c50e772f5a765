/*
 * Checks the runtime's core rules on tiny hand-built trees: laziness of thunks and lists,
 * decoration with synthesized and inherited equations, forwarding, collection attributes, errors
 * for missing equations, and type unification. Prod is a configurable production whose equations
 * each test fills in before decorating. Wrapper lets a tree decorated in one place stand as a
 * child of another. decorate puts a tree at the root with an optional env value. VALUE, ITEMS and
 * ENV index the equation arrays.
 */
package common;

import static org.junit.jupiter.api.Assertions.*;

import common.exceptions.MissingDefinitionException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** The runtime's rules, on the smallest trees that show them. */
class RuntimeTest {
	// A nonterminal "t:T" with synthesized value (0) and items (1), and inherited env (0).
	static final int VALUE = 0, ITEMS = 1, ENV = 0;

	/** A production of T: its children, equations and (optional) forward are given to the constructor. */
	static final class Prod extends Node {
		final String name;
		final Object[] children;
		/**
		 * Synthesized equations by slot, VALUE or ITEMS. A slot left null has no equation, which
		 * the missing-equation test relies on.
		 */
		final Lazy[] syn = new Lazy[2];
		/**
		 * One inherited-equation array of length 1 per child, indexed by ENV, which tests fill in
		 * after construction.
		 */
		final Lazy[][] childInhs;
		/**
		 * When set, hasForward reports true and evalForward builds the forward tree from the
		 * decorated node.
		 */
		Function<DecoratedNode, Node> forward;
		/**
		 * Inherited equations for the forward tree. With the ENV slot left null, the first
		 * forwarding test shows the forward seeing this node's own ENV value.
		 */
		final Lazy[] forwardInhs = new Lazy[1];

		Prod(final String name, final Object... children) {
			super(null, false);
			this.name = name;
			this.children = children;
			this.childInhs = new Lazy[children.length][];
			for (int i = 0; i < children.length; i++) childInhs[i] = new Lazy[1];
		}
		/**
		 * Optional decoration site per child, read by getChildDecSite. While null, no child has
		 * one.
		 */
		Lazy[] decSites;
		/**
		 * Sets one synthesized equation and returns this, so equations chain after the
		 * constructor.
		 */
		Prod syn(final int slot, final Lazy eq) { syn[slot] = eq; return this; }

		@Override public String getName() { return name; }
		@Override public int getNumberOfChildren() { return children.length; }
		/**
		 * Stores the demanded value back, so a thunk child is replaced by its value and
		 * getChildLazy afterwards returns that value.
		 */
		@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
		@Override public Object getChildLazy(final int i) { return children[i]; }
		@Override public String getNameOfChild(final int i) { return "c" + i; }
		@Override public boolean isChildDecorable(final int i) { return true; }
		@Override public Lazy getChildDecSite(final int i) { return decSites == null ? null : decSites[i]; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInhs[i]; }
		@Override public Lazy getSynthesized(final int i) { return syn[i]; }
		@Override public int getNumberOfSynAttrs() { return 2; }
		@Override public int getNumberOfInhAttrs() { return 1; }
		@Override public String getNameOfSynAttr(final int i) { return i == VALUE ? "t:value" : "t:items"; }
		@Override public String getNameOfInhAttr(final int i) { return "t:env"; }
		@Override public Lazy getDefaultSynthesized(final int i) { return null; }
		@Override public boolean hasForward() { return forward != null; }
		@Override public Node evalForward(final DecoratedNode context) { return forward.apply(context); }
		@Override public Lazy[] getForwardInheritedAttributes() { return forwardInhs; }
	}

	/** As the generated N*.DecorationSiteWrapper: a tree decorated elsewhere, standing in another tree. */
	static final class Wrapper extends Node {
		final DecoratedNode decorated;
		Wrapper(final DecoratedNode decorated) { super(null, false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * Each request ignores the context it is given and reads the attribute from the node
		 * decorated elsewhere, so the value is computed where that node lives.
		 */
		@Override public Lazy getSynthesized(final int i) { return c -> decorated.synthesized(i); }
		@Override public int getNumberOfSynAttrs() { return 2; }
		@Override public int getNumberOfInhAttrs() { return 1; }
		@Override public String getNameOfSynAttr(final int i) { return null; }
		@Override public String getNameOfInhAttr(final int i) { return null; }
		@Override public Lazy getDefaultSynthesized(final int i) { return null; }
	}

	/**
	 * Decorates n as a root. With a null env no inherited attributes are supplied; otherwise the
	 * single ENV slot gets an equation returning env.
	 */
	static DecoratedNode decorate(final Node n, final Object env) {
		return n.decorate(TopNode.singleton, env == null ? null : Util.populateInh(1, new int[] {ENV}, new Lazy[] {c -> env}), null);
	}

	@Nested
	class Laziness {
		@Test
		void thunkEvaluatesItsBodyOnce() {
			// A one-element array lets the lambda bump a counter the test can read.
			final int[] count = {0};
			final Thunk<String> t = new Thunk<>(() -> { count[0]++; return "v"; });
			// Building the thunk runs nothing; the two evals below run the body once between them.
			assertEquals(0, count[0]);
			assertEquals("v", t.eval());
			assertEquals("v", t.eval());
			assertEquals(1, count[0]);
		}

		@Test
		void consCellDemandsOnlyWhatIsAskedAndAppendKeepsOrder() {
			final int[] count = {0};
			// The tail is a counting thunk, so the test can see when the list is forced past its
			// head.
			final ConsCell l = new ConsCell(1, new Thunk<ConsCell>(() -> { count[0]++; return new ConsCell(2, ConsCell.nil); }));
			assertEquals(1, l.head());
			// Reading the head must not force the tail.
			assertEquals(0, count[0]);
			final ConsCell both = AppendCell.append(l, new ConsCell(3, ConsCell.nil));
			assertEquals("[1, 2, 3]", both.toString());
			assertEquals(3, both.length());
			// toString and length both walk l's tail, yet its thunk has run only once.
			assertEquals(1, count[0]);
			assertEquals("ab", new StringCatter(new StringCatter("a"), new StringCatter("b")).toString());
		}
	}

	@Nested
	class Decoration {
		@Test
		void synthesizedAttributeIsComputedOncePerDecoratedNode() {
			final int[] count = {0};
			// The equation returns a rising count, so each result shows how often it has run.
			final Prod p = new Prod("t:leaf").syn(VALUE, c -> ++count[0]);
			final DecoratedNode d = decorate(p, null);
			assertEquals(1, d.<Integer>synthesized(VALUE));
			assertEquals(1, d.<Integer>synthesized(VALUE));
			assertEquals(1, count[0]);
			// A second decoration of the same tree keeps no result from the first and recomputes,
			// giving 2.
			assertEquals(2, decorate(p, null).<Integer>synthesized(VALUE));
		}

		@Test
		void inheritedAttributeComesFromTheParentsEquationForThatChild() {
			final Lazy echoEnv = c -> c.inherited(ENV);
			final Prod parent = new Prod("t:pair", new Prod("t:leaf").syn(VALUE, echoEnv), new Prod("t:leaf").syn(VALUE, echoEnv))
				.syn(VALUE, c -> c.childDecorated(0).synthesized(VALUE) + "," + c.childDecorated(1).synthesized(VALUE));
			// Each child gets ENV from the parent's equation for that child index, so the top
			// value reaches only the first child and the result is "first top,second".
			parent.childInhs[0][ENV] = c -> "first " + c.inherited(ENV);
			parent.childInhs[1][ENV] = c -> "second";
			assertEquals("first top,second", decorate(parent, "top").synthesized(VALUE));
		}

		@Test
		void decoratedChildIsSharedAndUndecorates() {
			final Prod leaf = new Prod("t:leaf");
			final Prod parent = new Prod("t:one", leaf);
			final DecoratedNode d = decorate(parent, null);
			// Repeated requests return the same decorated child, and undecorate gives back the
			// original leaf object.
			assertSame(d.childDecorated(0), d.childDecorated(0));
			assertSame(leaf, d.childDecorated(0).undecorate());
		}
	}

	@Nested
	class Forwarding {
		@Test
		void forwardAnswersWhatTheProductionDoesNotDefineWithTheInheritedAttributesGivenToIt() {
			final Prod sugar = new Prod("t:sugar").syn(ITEMS, c -> "own");
			sugar.forward = c -> new Prod("t:core").syn(VALUE, f -> "core sees " + f.inherited(ENV)).syn(ITEMS, f -> "core");
			final DecoratedNode d = decorate(sugar, "env1");
			// core's VALUE sees env1, the ENV given to sugar, since forwardInhs is left empty.
			// ITEMS stays sugar's own value rather than core's.
			assertEquals("core sees env1", d.synthesized(VALUE));
			assertEquals("own", d.synthesized(ITEMS));
			// The forward tree points back at the node that forwarded to it.
			assertSame(d, d.forward().getForwardParent());
		}

		@Test
		void forwardEquationOverridesThePassedOnInheritedAttribute() {
			final Prod sugar = new Prod("t:sugar");
			sugar.forward = c -> new Prod("t:core").syn(VALUE, f -> f.inherited(ENV));
			// An equation in forwardInhs replaces the passed-on ENV, so core sees "changed env1".
			sugar.forwardInhs[ENV] = c -> "changed " + c.inherited(ENV);
			assertEquals("changed env1", decorate(sugar, "env1").synthesized(VALUE));
		}

		@Test
		void childDecoratedInsideTheForwardGetsItsInheritedAttributesThereAndOnce() {
			final int[] count = {0};
			// The leaf counts how often its VALUE runs and reports the ENV it was given.
			final Prod sugar = new Prod("t:sugar", new Prod("t:leaf").syn(VALUE, c -> ++count[0] + " " + c.inherited(ENV)));
			sugar.forward = c -> {
				// The thunk waits until core's child is demanded before asking sugar for its
				// decorated child, and the Wrapper then places that decorated child inside core.
				final Prod core = new Prod("t:core", new Thunk<Object>(() -> new Wrapper(c.childDecorated(0))))
					.syn(VALUE, f -> f.childDecorated(0).synthesized(VALUE));
				core.childInhs[0][ENV] = f -> "site";
				return core;
			};
			// Naming the forward's child as the decoration site of sugar's child makes sugar's own
			// childDecorated(0) resolve through the forward.
			sugar.decSites = new Lazy[] {c -> c.forward().childDecorated(0)};
			final DecoratedNode d = decorate(sugar, "env1");
			// Both reads give count 1 and ENV "site": the leaf's VALUE ran once and saw the ENV
			// from the site inside the forward, whether read through core or through sugar.
			assertEquals("1 site", d.synthesized(VALUE));
			assertEquals("1 site", d.childDecorated(0).synthesized(VALUE));
		}
	}

	/** The shape of the generated CA* classes: base, then the pieces in the order added. */
	static final class CAitems extends CollectionAttribute {
		@Override
		public Object eval(final DecoratedNode context) {
			// The base comes first and each piece is appended after it in getPieces order, so a
			// base with pieces p1 to pn gives base ++ p1 ++ ... ++ pn.
			ConsCell result = (ConsCell) Util.demand(getBase().eval(context));
			for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) Util.demand(piece.eval(context)));
			return result;
		}
	}

	@Test
	void collectionAttributeJoinsBaseAndPiecesInOrder() {
		final CAitems ca = new CAitems();
		ca.addPiece(c -> new ConsCell("p1", ConsCell.nil));
		// Setting the base after a piece still puts the base first, since eval reads the base
		// before the pieces.
		ca.setBase(c -> new ConsCell("base", ConsCell.nil));
		ca.addPiece(c -> new ConsCell("p2", new ConsCell("p3", ConsCell.nil)));
		final Prod p = new Prod("t:leaf").syn(ITEMS, ca);
		final ConsCell items = (ConsCell) decorate(p, null).synthesized(ITEMS);
		final List<Object> got = new ArrayList<>();
		// Copies the cons list into a Java list for comparison.
		for (ConsCell c = items; !c.nil(); c = c.tail()) got.add(c.head());
		assertEquals(List.of("base", "p1", "p2", "p3"), got);
	}

	@Nested
	class MissingEquations {
		@Test
		void missingSynthesizedEquationNamesAttributeAndProduction() {
			// t:leaf has no VALUE equation and no default, so the request fails with a message
			// naming the attribute and the production.
			final MissingDefinitionException e = assertThrows(MissingDefinitionException.class, () -> decorate(new Prod("t:leaf"), null).synthesized(VALUE));
			assertTrue(e.getMessage().contains("t:value"), e.getMessage());
			assertTrue(e.getMessage().contains("t:leaf"), e.getMessage());
		}

		@Test
		void missingInheritedEquationNamesAttributeAndProduction() {
			final Prod leaf = new Prod("t:leaf").syn(VALUE, c -> c.inherited(ENV));
			final Prod parent = new Prod("t:one", leaf).syn(VALUE, c -> c.childDecorated(0).synthesized(VALUE));
			// The parent receives ENV "x" but gives its child no ENV equation, so the leaf's
			// request fails. The message names the attribute, the child production and the parent
			// production.
			final MissingDefinitionException e = assertThrows(MissingDefinitionException.class, () -> decorate(parent, "x").synthesized(VALUE));
			assertTrue(e.getMessage().contains("t:env") && e.getMessage().contains("t:leaf") && e.getMessage().contains("t:one"), e.getMessage());
		}
	}

	@Nested
	class Types {
		final TypeRep integer = new BaseTypeRep("Integer"), string = new BaseTypeRep("String");

		@Test
		void unificationFailsOnMismatchedTypes() {
			// Different base names, list versus element, different function arities, and decorated
			// versus plain types all fail to unify.
			assertFalse(TypeRep.unify(integer, string));
			assertFalse(TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), integer), integer));
			assertFalse(TypeRep.unify(new FunctionTypeRep(1, new String[0]), new FunctionTypeRep(2, new String[0])));
			assertFalse(TypeRep.unify(new DecoratedTypeRep(integer), integer));
		}

		@Test
		void unificationBindsVariablesOnce() {
			final VarTypeRep a = new VarTypeRep();
			// Unifying [a] with [Integer] binds a to Integer.
			assertTrue(TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), a), new AppTypeRep(new BaseTypeRep("[]"), integer)));
			assertEquals("Integer", a.resolve().toString());
			// Once bound, a unifies only with its binding.
			assertFalse(TypeRep.unify(a, string));
			assertTrue(TypeRep.unify(a, integer));
			final VarTypeRep b = new VarTypeRep();
			// b cannot unify with a list of itself; binding it would make an infinite type.
			assertFalse(TypeRep.unify(b, new AppTypeRep(new BaseTypeRep("[]"), b)));
		}

		@Test
		void partialApplicationKeepsTheRemainingArguments() {
			final NodeFactory<String> concat = new NodeFactory<String>() {
				@Override public String invoke(final OriginContext o, final Object[] args, final Object[] named) { return "" + Util.demand(args[0]) + Util.demand(args[1]) + Util.demand(args[2]); }
				@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), integer), string), integer), string); }
			};
			// Fills parameters 0 and 2 with 1 and 3, so the partial function takes only parameter
			// 1, here "x".
			final NodeFactory<String> partial = concat.invokePartial(new int[] {0, 2}, new Object[] {1, 3});
			assertEquals("1x3", partial.invoke(null, new Object[] {"x"}, null));
			// concat takes Integer, String, Integer and returns String. With both Integer
			// parameters filled, one String argument and the String result remain.
			assertEquals("(String ::= String)", partial.getType().toString());
		}
	}
}
