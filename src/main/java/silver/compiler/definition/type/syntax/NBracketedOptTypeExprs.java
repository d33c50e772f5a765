/*
 * Abstract base for trees of the BracketedOptTypeExprs nonterminal. It holds the attribute tables
 * shared by every tree of this kind and answers Node's attribute-count and attribute-name queries
 * from them, while subclasses supply children and equations. DecorationSiteWrapper lets an
 * existing DecoratedNode appear where such a tree is expected. The wrapper reports no children or
 * locals of its own and passes its name, type, production, synthesized attributes and forward to
 * that decoration. The static nonterminalton carries the nonterminal's qualified name for runtime
 * type queries.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public abstract class NBracketedOptTypeExprs extends Node implements Tracked {
	/**
	 * Both counts are read from Init when this class is initialized. They size the three arrays
	 * below, so they bound every index the getters accept.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__BracketedOptTypeExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__BracketedOptTypeExprs;
	/**
	 * Name tables indexed by attribute number. Every slot starts null, so a slot never filled
	 * yields a null name, and an index outside 0 to count minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Lazy entries returned by getDefaultSynthesized for each synthesized index; a slot left null
	 * is returned as null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NBracketedOptTypeExprs(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** This tree decorated at the top with no inherited attributes. */
	public abstract NBracketedOptTypeExprs duplicate(Node redex, ConsCell notes);
	/**
	 * The wrapper below answers this by building a new wrapper around the same decoration, leaving
	 * the old one unchanged.
	 */
	public abstract NBracketedOptTypeExprs updateOriginInfo(NOriginInfo oi);
	/** A tree standing for one already decorated elsewhere: its attributes are those of that decoration. */
	public static final class DecorationSiteWrapper extends NBracketedOptTypeExprs {
		/**
		 * The decoration every query is passed to; the wrapper stores the reference as given.
		 */
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		/**
		 * Both forward methods ignore context. evalForward yields the bare node, while
		 * getDecoratedForward returns the stored DecoratedNode itself rather than decorating anew.
		 */
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		/**
		 * Every wrapper is built with isUnique false.
		 */
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(origin, false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		/**
		 * All structure lives in the wrapped decoration, so each child and local query answers
		 * zero, null or false.
		 */
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		@Override public int getNumberOfLocalAttrs() { return 0; }
		@Override public String getNameOfLocalAttr(final int i) { return null; }
		@Override public Lazy getLocal(final int i) { return null; }
		@Override public Lazy getLocalDecSite(final int i) { return null; }
		@Override public boolean isLocalDecorable(final int i) { return false; }
		@Override public Lazy[] getLocalInheritedAttributes(final int i) { return null; }
		/**
		 * The returned Lazy ignores the context it is run in and reads attribute i from the
		 * wrapped decoration, so inherited attributes given to the wrapper play no part.
		 */
		@Override public Lazy getSynthesized(final int i) { return (context) -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
		/**
		 * Casts the wrapped node to this nonterminal's class; a decoration of any other node class
		 * throws ClassCastException here.
		 */
		@Override public TypeRep getType() { return ((NBracketedOptTypeExprs) decorated.getNode()).getType(); }
		/**
		 * Annotations passed in are dropped and the same wrapper is returned; duplicate below also
		 * returns this instead of a copy.
		 */
		@Override public NBracketedOptTypeExprs updateAnnos(final Object[] annos) { return this; }
		@Override public RTTIManager.Prodleton<?> getProdleton() { return decorated.getNode().getProdleton(); }
		@Override public NBracketedOptTypeExprs duplicate(final Node redex, final ConsCell notes) { return this; }
		@Override public NBracketedOptTypeExprs updateOriginInfo(final NOriginInfo oi) { return new DecorationSiteWrapper(oi, decorated); }
	}

	/**
	 * One shared anonymous instance whose getName gives the fully qualified nonterminal name.
	 */
	public static final RTTIManager.Nonterminalton<NBracketedOptTypeExprs> nonterminalton = new RTTIManager.Nonterminalton<NBracketedOptTypeExprs>() { @Override public String getName() { return "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"; } };
}
