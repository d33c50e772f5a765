/*
 * Represents a pattern made of one variable name. The node holds a single Name child, supplies
 * three synthesized attributes for it, and can be built three ways: through its constructors,
 * through Factory when the program constructs one, or through Prodleton when an AST is reified.
 * The attribute definitions live in a static array shared by every instance, and
 * initProductionAttributeDefinitions fills that array once, so it must run before any attribute is
 * demanded. The origin-tracking copies made by duplicate and updateOriginInfo reuse the same
 * child, which may still be unevaluated.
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

/** Production silver:compiler:extension:patternmatching:varPattern. */
public final class PvarPattern extends NPattern {
	/**
	 * Index of the Name child. getChild, getChildLazy and the per-child arrays all address it as
	 * position 0.
	 */
	public static final int i_v = 0;
	public static final String[] childNames = {"v"};
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Row 0 is sized to hold every inherited attribute a Name can carry, so the
	 * decorated child has a slot for each one.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PvarPattern> prodleton = new Prodleton();
	public static final NodeFactory<NPattern> factory = new Factory();

	/**
	 * Holds either the Name itself or a thunk that yields it. getChild_v replaces a thunk with its
	 * value on first access.
	 */
	private Object child_v;
	/**
	 * isUnique is passed straight to the superclass. origin may be null, which is what the shorter
	 * constructors supply.
	 */
	public PvarPattern(final NOriginInfo origin, final boolean isUnique, final Object c_v) {
		super(origin, isUnique);
		this.child_v = c_v;
	}
	public PvarPattern(final NOriginInfo origin, final Object c_v) { this(origin, false, c_v); }
	public PvarPattern(final Object c_v) { this(null, false, c_v); }
	/**
	 * Forces the stored child with Util.demand and writes the result back, so later calls skip
	 * evaluation. The cast fails if the child is not a Name.
	 */
	public final silver.compiler.definition.core.NName getChild_v() { final silver.compiler.definition.core.NName r = (silver.compiler.definition.core.NName) Util.demand(child_v); child_v = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:varPattern"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 returns null instead of throwing. getNameOfChild differs: it indexes
	 * childNames directly and throws for any i other than 0.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_v(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_v; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the Name child is decorable, which is why it alone gets an inherited-attribute row.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * When a redex is given, the new origin records both this node and the redex; otherwise it
	 * records only this node. The child reference is shared with the copy and is not demanded.
	 */
	@Override public NPattern duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PvarPattern(oi, isUnique, child_v);
	}
	@Override public NPattern updateOriginInfo(final NOriginInfo oi) { return new PvarPattern(oi, isUnique, child_v); }
	/**
	 * The production has no annotations, so there is nothing to replace and the node itself is
	 * returned.
	 */
	@Override public PvarPattern updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"); }

	static void initProductionAttributeDefinitions() {
		// A variable pattern reports itself as a variable and always gets the sort key "~var". Its
		// unparse is whatever the decorated Name child at index 0 unparses to.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = context -> Boolean.TRUE;
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter("~var");
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
	}

	@Override public RTTIManager.Prodleton<PvarPattern> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PvarPattern> {
		/**
		 * Rebuilds the node from an AST. It rejects a result type that does not unify with
		 * Pattern, any child count other than one, and any annotation, then reifies the child as a
		 * Name. A failure inside the child is rethrown as ChildReifyTraceException naming child v
		 * at index 0, and the new node's origin marks it as produced by reification.
		 */
		@Override public PvarPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:varPattern AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:patternmatching:varPattern expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:varPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:definition:core:Name")};
			for (int i = 0; i < 1; i++) {
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:varPattern", childNames[i], 1, i, e); }
			}
			return new PvarPattern(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Performs no checks. children[0] is taken as the child unchanged and no origin is
		 * recorded.
		 */
		@Override public PvarPattern constructDirect(final Object[] children, final Object[] annos) { return new PvarPattern(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:varPattern"; }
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
		 * Builds the node with a fresh construction origin from the caller's context. The
		 * annotations array is ignored.
		 */
		@Override public NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PvarPattern(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Describes the type Name -> Pattern: a one-argument function type applied first to Name
		 * and then to Pattern.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:varPattern"; }
	}
}
