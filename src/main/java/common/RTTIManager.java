package common;

import java.util.HashMap;
import silver.core.NAST;
import silver.core.NLocation;

/** Productions, nonterminals and terminals registered by name, for reflection. */
public final class RTTIManager {
	/**
	 * Not instantiable; everything here is static.
	 */
	private RTTIManager() {}

	/** What reflection knows of a production. */
	public static abstract class Prodleton<T> {
		/** Builds the production from child and annotation ASTs, checking it builds {@code resultType}. */
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);
		/** Builds the production from children and annotations, in signature order. */
		public abstract T constructDirect(Object[] children, Object[] annos);
		/**
		 * The key under which registerProduction stores it, and the name Node.getProdleton looks
		 * up.
		 */
		public abstract String getName();
		public abstract Nonterminalton<?> getNonterminalton();
		public abstract String getTypeUnparse();
		public abstract int getChildCount();
		public abstract int getAnnoCount();
		public abstract String[] getOccursInh();
		public abstract String[] getChildNames();
		public abstract String[] getChildTypes();
		public abstract Lazy[][] getChildInheritedAttributes();
	}

	/** What reflection knows of a nonterminal. */
	public static abstract class Nonterminalton<T> {
		/**
		 * The key under which it is registered; Node.getType builds its BaseTypeRep from this
		 * name.
		 */
		public abstract String getName();
	}

	/** What reflection knows of a terminal. */
	public static abstract class Terminalton<T> {
		public abstract String getName();
		/**
		 * Reflection calls this to build a terminal from a terminal AST.
		 */
		public abstract T construct(StringCatter lexeme, NLocation location);
	}

	/**
	 * Keyed by name; registering a second entry under the same name replaces the first.
	 */
	private static final HashMap<String, Prodleton<?>> prodletons = new HashMap<>();
	private static final HashMap<String, Nonterminalton<?>> nonterminaltons = new HashMap<>();
	private static final HashMap<String, Terminalton<?>> terminaltons = new HashMap<>();
	/** nonterminal name -> attribute name -> slot; inherited and synthesized apart. */
	private static final HashMap<String, HashMap<String, Integer>> occursInh = new HashMap<>(), occursSyn = new HashMap<>();

	public static void registerProduction(final Prodleton<?> p) {
		prodletons.put(p.getName(), p);
		// A production registers its nonterminal too, so nonterminal lookups work when only
		// productions are registered.
		registerNonterminal(p.getNonterminalton());
	}

	public static void registerNonterminal(final Nonterminalton<?> nt) { nonterminaltons.put(nt.getName(), nt); }

	public static void registerTerminal(final Terminalton<?> t) { terminaltons.put(t.getName(), t); }

	/** Records that {@code attr} occurs on {@code nt} at slot {@code index}. */
	public static void registerOccurs(final String nt, final String attr, final boolean inherited, final int index) {
		(inherited ? occursInh : occursSyn).computeIfAbsent(nt, k -> new HashMap<>()).put(attr, index);
	}

	/**
	 * Unknown names give null; Reflection turns that into a SilverError.
	 */
	public static Prodleton<?> getProdleton(final String name) { return prodletons.get(name); }
	public static Nonterminalton<?> getNonterminalton(final String name) { return nonterminaltons.get(name); }
	public static Terminalton<?> getTerminalton(final String name) { return terminaltons.get(name); }
}
