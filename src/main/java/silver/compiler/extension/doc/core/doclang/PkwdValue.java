/*
 * Defines a ConfigValue node with a single keyword-terminal child, and its asBool attribute, which
 * reads the keyword's text as a boolean. A node is built in one of three ways: directly, through
 * the Factory with a new-construction origin, or by reification from an AST through the Prodleton,
 * which checks the AST first. evalUndecorate, duplicate and updateOriginInfo each build a fresh
 * node that shares the same raw child value and differs only in origin information. asBool works
 * only after initProductionAttributeDefinitions has filled its slot in the shared
 * synthesizedAttributes table.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Pjust;
import silver.core.Pnothing;

/** Production silver:compiler:extension:doc:core:doclang:kwdValue. */
public final class PkwdValue extends NConfigValue {
	public static final int i_k = 0;
	public static final String[] childNames = {"k"};
	public static final String[] childTypes = {null};
	/**
	 * Indexed by ConfigValue's synthesized-attribute numbers and shared by every kwdValue node;
	 * slots that no definition fills stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConfigValue.num_syn_attrs];
	/**
	 * Has one slot, for child k. The empty static block fills nothing, so it stays null, which
	 * fits a terminal child that isChildDecorable reports as not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	public static final RTTIManager.Prodleton<PkwdValue> prodleton = new Prodleton();
	public static final NodeFactory<NConfigValue> factory = new Factory();
	/**
	 * Holds either the terminal or a value not yet forced; getChild_k replaces it with the forced
	 * result.
	 */
	private Object child_k;

	public PkwdValue(final NOriginInfo origin, final boolean isUnique, final Object c_k) {
		super(origin, isUnique);
		this.child_k = c_k;
	}
	public PkwdValue(final NOriginInfo origin, final Object c_k) { this(origin, false, c_k); }
	public PkwdValue(final boolean isUnique, final Object c_k) { this(null, isUnique, c_k); }
	public PkwdValue(final Object c_k) { this(null, false, c_k); }
	/**
	 * Forces the child on first access and stores the result back into child_k, so later calls
	 * skip evaluation. A forced value that is not a ConfigValueKeyword_t fails the cast.
	 */
	public final TConfigValueKeyword_t getChild_k() { final TConfigValueKeyword_t r = (TConfigValueKeyword_t) Util.demand(child_k); child_k = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:kwdValue"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 gives the forced child and any other index gives null; getChildLazy returns the raw
	 * value without forcing it.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_k(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_k; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds the node with the same origin, uniqueness flag and raw child, so no decoration is
	 * carried over.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PkwdValue(origin, isUnique, child_k); }
	@Override public NConfigValue duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, it
		// records only this node. Both forms carry the notes and are marked as set at a new
		// construction.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PkwdValue(oi, isUnique, child_k);
	}
	@Override public NConfigValue updateOriginInfo(final NOriginInfo oi) { return new PkwdValue(oi, isUnique, child_k); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"); }

	static void initProductionAttributeDefinitions() {
		// Maps the lexeme of child 0 as follows: on, true and yes give just(true); off, false and
		// no give just(false); any other text gives nothing. The match is exact and
		// case-sensitive, so "yes" gives just(true) but "Yes" or "TRUE" gives nothing.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = context -> {
			final String k = ((TConfigValueKeyword_t) context.childAsIs(0)).lexeme.toString();
			return k.equals("on") || k.equals("true") || k.equals("yes") ? new Pjust(false, Boolean.TRUE) : k.equals("off") || k.equals("false") || k.equals("no") ? new Pjust(false, Boolean.FALSE) : Pnothing.singleton;
		};
	}

	@Override public RTTIManager.Prodleton<PkwdValue> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PkwdValue> {
		/**
		 * Checks, in order, that the requested type unifies with ConfigValue, that exactly one
		 * child AST is given and that no annotations are given; only then does it reify the child
		 * as a keyword terminal.
		 */
		@Override public PkwdValue reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:kwdValue AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:kwdValue expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:kwdValue expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_k;
			try { c_k = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:kwdValue", "k", 1, 0, e); }
			// The origin points at the source AST and is marked as coming from reification; rules
			// is stored as its notes.
			return new PkwdValue(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_k);
		}
		/**
		 * Builds the node with no origin and isUnique set to false; annos is not read, since this
		 * production has no annotations.
		 */
		@Override public PkwdValue constructDirect(final Object[] children, final Object[] annos) { return new PkwdValue(children[0]); }
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:kwdValue"; }
		@Override public RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() { return NConfigValue.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:doc:core:doclang:ConfigValue ::= silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NConfigValue.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NConfigValue> {
		/**
		 * Takes a new-construction origin from the calling context and passes the child through
		 * unforced.
		 */
		@Override public NConfigValue invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PkwdValue(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:doclang:kwdValue"; }
	}
}
