/*
 * Represents the wildcard pattern, whose one child is the underscore terminal itself. It reports
 * the same variable flag (true) and sort key ("~var") as varPattern, but unparses to the constant
 * "_" and never decorates its child. Nodes are built through the constructors, Factory, or
 * Prodleton's reify. initProductionAttributeDefinitions must fill the shared static attribute
 * table before any attribute is read.
 */
package silver.compiler.extension.patternmatching;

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
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import common.Terminal;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;

/** Production silver:compiler:extension:patternmatching:wildcPattern. */
public final class PwildcPattern extends NPattern {
	public static final int i__G_0 = 0;
	public static final String[] childNames = {"_G_0"};
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row for the single child, and that row stays null. The terminal child is never
	 * decorated, so no inherited attributes are stored for it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PwildcPattern> prodleton = new Prodleton();
	public static final NodeFactory<NPattern> factory = new Factory();

	/**
	 * Holds either the terminal or a thunk for it. The first call to getChild__G_0 replaces a
	 * thunk with its value.
	 */
	private Object child__G_0;
	public PwildcPattern(final NOriginInfo origin, final boolean isUnique, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
	}
	public PwildcPattern(final NOriginInfo origin, final Object c__G_0) { this(origin, false, c__G_0); }
	public PwildcPattern(final Object c__G_0) { this(null, false, c__G_0); }
	/**
	 * Demands the stored child and caches the result back into the field. The cast requires an
	 * UnderScore_t terminal.
	 */
	public final silver.compiler.definition.core.TUnderScore_t getChild__G_0() { final silver.compiler.definition.core.TUnderScore_t r = (silver.compiler.definition.core.TUnderScore_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:wildcPattern"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 returns the forced terminal; any other index returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * A terminal child cannot be decorated, so every index answers false.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The new origin records this node, plus the redex when one is given. The child reference is
	 * reused without being demanded.
	 */
	@Override public NPattern duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PwildcPattern(oi, isUnique, child__G_0);
	}
	@Override public NPattern updateOriginInfo(final NOriginInfo oi) { return new PwildcPattern(oi, isUnique, child__G_0); }
	/**
	 * This production has no annotations, so the node is returned unchanged.
	 */
	@Override public PwildcPattern updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"); }

	static void initProductionAttributeDefinitions() {
		// The variable flag and sort key match varPattern exactly, so these two attributes cannot
		// tell a wildcard from a variable pattern. The unparse never reads the child and is always
		// "_".
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = context -> Boolean.TRUE;
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter("~var");
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter("_");
	}

	@Override public RTTIManager.Prodleton<PwildcPattern> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PwildcPattern> {
		/**
		 * Checks that the result type unifies with Pattern, that there is exactly one child and
		 * that there are no annotations, then reifies the child. An error in the child is rethrown
		 * with the child name _G_0 and index 0 attached.
		 */
		@Override public PwildcPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:wildcPattern AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:patternmatching:wildcPattern expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:wildcPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The child is reified as the terminal type UnderScore_t rather than as a nonterminal.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")};
			for (int i = 0; i < 1; i++) {
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:wildcPattern", childNames[i], 1, i, e); }
			}
			return new PwildcPattern(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Performs no validation and records no origin. children[0] is used as is.
		 */
		@Override public PwildcPattern constructDirect(final Object[] children, final Object[] annos) { return new PwildcPattern(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:wildcPattern"; }
		@Override public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * Uses a fresh construction origin from the context; any annotations passed in are
		 * ignored.
		 */
		@Override public NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Describes the type UnderScore_t -> Pattern, built as a one-argument function type
		 * applied to its argument type and then its result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:wildcPattern"; }
	}
}
