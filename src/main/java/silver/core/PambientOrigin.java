/*
 * Defines a childless production of AmbientOrigin, together with its reflection metadata and its
 * constructor factory. Calling the factory records an origin taken from the caller's origin
 * context, while reify and constructDirect build the node with a null origin. Before constructing,
 * the prodleton checks a reified AST against the expected result type, a child count of zero and
 * an empty annotation list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

/** Production silver:core:ambientOrigin. Built with the ambient origin, so getParsedOriginLocation can read where it came from. */
public final class PambientOrigin extends NAmbientOrigin {
	/**
	 * Both arrays are empty because the production takes no children.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero-length because there are no children, so any index passed to
	 * getChildInheritedAttributes is out of range.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PambientOrigin> prodleton = new Prodleton();
	public static final NodeFactory<NAmbientOrigin> factory = new Factory();

	public PambientOrigin(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}

	@Override public String getName() { return "silver:core:ambientOrigin"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no children, every index falls through to default and yields null.
	 */
	@Override public Object getChild(final int i) { switch (i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	/**
	 * Reads the shared table, which is sized by the nonterminal's synthesized attribute count.
	 * initProductionAttributeDefinitions adds no entries.
	 */
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PambientOrigin> {
		@Override
		public PambientOrigin reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("AmbientOrigin");
			// Fails unless the requested result type unifies with AmbientOrigin. The next two
			// checks then require zero children and no annotations.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ambientOrigin AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:core:ambientOrigin expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:ambientOrigin expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Reflection-built nodes get a null origin, unlike nodes made through the factory.
			return new PambientOrigin(null, false);
		}
		@Override public PambientOrigin constructDirect(final Object[] children, final Object[] annos) { return new PambientOrigin(null, false); }
		@Override public String getName() { return "silver:core:ambientOrigin"; }
		@Override public RTTIManager.Nonterminalton<NAmbientOrigin> getNonterminalton() { return NAmbientOrigin.nonterminalton; }
		/**
		 * Renders the factory's type, a zero-argument function returning AmbientOrigin.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PambientOrigin> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NAmbientOrigin> {
		/**
		 * Asks the calling context for a new construction origin. The children and annotations
		 * arrays are ignored.
		 */
		@Override public NAmbientOrigin invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("AmbientOrigin")); }
		@Override public String toString() { return "silver:core:ambientOrigin"; }
	}
}
