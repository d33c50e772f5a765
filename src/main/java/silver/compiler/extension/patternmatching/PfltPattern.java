/*
 * A float-literal pattern node whose only child is a Float_t token. The token is not decorated,
 * and all three synthesized attributes read it directly. The pattern is never a variable, and both
 * its sort key and its unparse are the literal text. The Prodleton reifies the node from a single
 * child AST after checking the type, the arity and the absence of annotations; the Factory and
 * constructDirect build it from a child array.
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

/** Production silver:compiler:extension:patternmatching:fltPattern. */
public final class PfltPattern extends NPattern {
	/**
	 * Index of the only child, the float token.
	 */
	public static final int i_num = 0;
	public static final String[] childNames = {"num"};
	/**
	 * No child type string is recorded.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single entry stays null because the token child is not decorable, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PfltPattern> prodleton = new Prodleton();
	public static final NodeFactory<NPattern> factory = new Factory();

	/**
	 * Holds a Float_t token or a thunk that produces one. getChild_num forces it and caches the
	 * result here.
	 */
	private Object child_num;
	public PfltPattern(final NOriginInfo origin, final boolean isUnique, final Object c_num) {
		super(origin, isUnique);
		this.child_num = c_num;
	}
	public PfltPattern(final NOriginInfo origin, final Object c_num) { this(origin, false, c_num); }
	public PfltPattern(final Object c_num) { this(null, false, c_num); }
	/**
	 * Throws ClassCastException if the demanded value is not a Float_t.
	 */
	public final silver.compiler.definition.core.TFloat_t getChild_num() { final silver.compiler.definition.core.TFloat_t r = (silver.compiler.definition.core.TFloat_t) Util.demand(child_num); child_num = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:fltPattern"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 forces the child; any other index returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_num(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_num; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, so no inherited attributes pass down to the token.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy gets new origin info and records a redex only when one is given. The child object
	 * is shared with this node.
	 */
	@Override public NPattern duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PfltPattern(oi, isUnique, child_num);
	}
	@Override public NPattern updateOriginInfo(final NOriginInfo oi) { return new PfltPattern(oi, isUnique, child_num); }
	/**
	 * The node has no annotations, so it is returned as is.
	 */
	@Override public PfltPattern updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"); }

	static void initProductionAttributeDefinitions() {
		// Returns false for every float literal.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = context -> Boolean.FALSE;
		// The key is the raw lexeme, so it compares as text and not as a number; for example,
		// "1.5" and "1.50" give different keys.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter(((Terminal) context.childAsIs(0)).lexeme);
		// Prints the literal exactly as written; for example, lexeme "2.0" unparses as "2.0".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter(((Terminal) context.childAsIs(0)).lexeme);
	}

	@Override public RTTIManager.Prodleton<PfltPattern> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PfltPattern> {
		/**
		 * Throws SilverError unless the result type unifies with Pattern, there is exactly one
		 * child AST and there are no annotations.
		 */
		@Override public PfltPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:fltPattern AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:patternmatching:fltPattern expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:fltPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The one child AST must reify to a Float_t token.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:definition:core:Float_t")};
			for (int i = 0; i < 1; i++) {
				// A failure is rethrown as a ChildReifyTraceException that names child "num" at
				// index 0.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:fltPattern", childNames[i], 1, i, e); }
			}
			// The origin records the source AST and the rules, and is marked as set by
			// reification.
			return new PfltPattern(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Builds the node with no origin info from the first array element.
		 */
		@Override public PfltPattern constructDirect(final Object[] children, final Object[] annos) { return new PfltPattern(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:fltPattern"; }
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
		 * The origin is made from the caller's context, and the annotations argument is not used.
		 */
		@Override public NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PfltPattern(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * A one-argument function type from Float_t to Pattern.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Float_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:fltPattern"; }
	}
}
