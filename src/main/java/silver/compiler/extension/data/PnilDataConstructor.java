/*
 * Represents the nil case of the DataConstructors list: a node with no children whose declarations
 * are an empty declaration and whose unparse is the empty string. It installs no
 * inherited-attribute equations because there is no child to pass values to. The Prodleton
 * rebuilds it from an AST with no children, and the Factory builds it with an origin taken from
 * the calling context.
 */
package silver.compiler.extension.data;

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

/** Production silver:compiler:extension:data:nilDataConstructor. */
public final class PnilDataConstructor extends NDataConstructors {
	/**
	 * All child tables are empty. Callers must pass no index to getNameOfChild or
	 * getChildInheritedAttributes, since every index lies outside these arrays.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PnilDataConstructor> prodleton = new Prodleton();
	public static final NodeFactory<NDataConstructors> factory = new Factory();

	public PnilDataConstructor(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PnilDataConstructor(final NOriginInfo origin) { this(origin, false); }

	@Override public String getName() { return "silver:compiler:extension:data:nilDataConstructor"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * Every index yields null, and the same holds for getChildLazy.
	 */
	@Override public Object getChild(final int i) { switch (i) { default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child can be decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy's origin points at this node, with the redex and notes added when a redex is given.
	 * There are no children to carry over.
	 */
	@Override public NDataConstructors duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnilDataConstructor(oi, isUnique);
	}
	@Override public NDataConstructors updateOriginInfo(final NOriginInfo oi) { return new PnilDataConstructor(oi, isUnique); }
	/**
	 * The production has no annotations to replace.
	 */
	@Override public PnilDataConstructor updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:data:DataConstructors"); }

	static void initProductionAttributeDefinitions() {
		// When a list ends in nil, cons appends this empty declaration after the last head's
		// declarations.
		synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] = context -> new silver.compiler.definition.core.PemptyAGDcl(context.originCtx.makeNewConstructionOrigin(true), false);
		// When a cons node's tail is nil, the tail contributes nothing after its " | ".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] = context -> new StringCatter("");
	}

	@Override public RTTIManager.Prodleton<PnilDataConstructor> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PnilDataConstructor> {
		@Override public PnilDataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
			// Only a type that unifies with DataConstructors, zero children and no annotations are
			// accepted; anything else raises a SilverError naming this production.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:nilDataConstructor AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:extension:data:nilDataConstructor expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:data:nilDataConstructor expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];
			// The origin points at the source AST, marked as set by reification.
			return new PnilDataConstructor(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Both arrays are ignored and the node gets no origin.
		 */
		@Override public PnilDataConstructor constructDirect(final Object[] children, final Object[] annos) { return new PnilDataConstructor(null, false); }
		@Override public String getName() { return "silver:compiler:extension:data:nilDataConstructor"; }
		@Override public RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() { return NDataConstructors.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDataConstructors> {
		/**
		 * The children and annotations are ignored; only the origin comes from the context.
		 */
		@Override public NDataConstructors invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnilDataConstructor(originCtx.makeNewConstructionOrigin(true), false); }
		/**
		 * A zero-argument function type whose result is DataConstructors.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:extension:data:DataConstructors")); }
		@Override public String toString() { return "silver:compiler:extension:data:nilDataConstructor"; }
	}
}
