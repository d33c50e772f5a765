/*
 * Represents the build settings as a childless tree node with four annotations, silverHome,
 * silverGen, grammarPath and silverHostGen; the first two are reified as strings and the last two
 * as lists of strings. The static tables below are shared by all instances and indexed by
 * attribute ids from Init. initProductionAttributeDefinitions fills the one synthesized slot,
 * which stays null until it runs. New nodes come from the constructors, from Factory.invoke with
 * an annotation array, from updateAnnos, or from Prodleton.reify, which checks an AST's type,
 * child count and annotation names before reifying each annotation.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * A build environment; generated files go by default to generated/ under the home.
 */
public final class PbuildEnv extends NBuildEnv {
	/**
	 * Both are empty because the production takes no children; Prodleton hands them out unchanged
	 * through getChildNames and getChildTypes.
	 */
	public static final String[] childNames = new String[]{};
	public static final String[] childTypes = new String[]{};
	/**
	 * Count of local attributes taken from Init. The tables sized by it start with default
	 * entries, null or false, that no code in this class writes, so getNameOfLocalAttr and the
	 * other key lookups return those defaults.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_buildEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBuildEnv.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute ids of BuildEnv; initProductionAttributeDefinitions sets
	 * the defaultSilverGen slot, and the other slots keep null, which getSynthesized returns as
	 * is.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NBuildEnv.num_syn_attrs];
	/**
	 * Has zero rows to match zero children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
	}

	/**
	 * The origin argument is accepted but not stored. The uniqueness flag and the four annotations
	 * go to NBuildEnv in the order silverHome, silverGen, grammarPath, silverHostGen.
	 */
	public PbuildEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_compiler_driver_util_silverHome, final Object a_silver_compiler_driver_util_silverGen, final Object a_silver_compiler_driver_util_grammarPath, final Object a_silver_compiler_driver_util_silverHostGen) {
		super(isUniqueInvocation, a_silver_compiler_driver_util_silverHome, a_silver_compiler_driver_util_silverGen, a_silver_compiler_driver_util_grammarPath, a_silver_compiler_driver_util_silverHostGen);
	}
	public PbuildEnv(final boolean isUniqueInvocation, final Object a_silver_compiler_driver_util_silverHome, final Object a_silver_compiler_driver_util_silverGen, final Object a_silver_compiler_driver_util_grammarPath, final Object a_silver_compiler_driver_util_silverHostGen) {
		this(null, isUniqueInvocation, a_silver_compiler_driver_util_silverHome, a_silver_compiler_driver_util_silverGen, a_silver_compiler_driver_util_grammarPath, a_silver_compiler_driver_util_silverHostGen);
	}
	/**
	 * Shorthand for a non-unique node with no origin; updateAnnos, Prodleton.reify and
	 * constructDirect all build through it.
	 */
	public PbuildEnv(final Object a_silver_compiler_driver_util_silverHome, final Object a_silver_compiler_driver_util_silverGen, final Object a_silver_compiler_driver_util_grammarPath, final Object a_silver_compiler_driver_util_silverHostGen) {
		this(null, false, a_silver_compiler_driver_util_silverHome, a_silver_compiler_driver_util_silverGen, a_silver_compiler_driver_util_grammarPath, a_silver_compiler_driver_util_silverHostGen);
	}
	@Override
	public final PbuildEnv updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be re-annotated, and this is checked only when assertions are
		// enabled.
		assert (!this.isUnique);
		// A null array keeps this node. Otherwise a fresh non-unique node takes the four values
		// positionally, so the array must follow the constructor's annotation order.
		if(annos == null) { return this; }
		assert (annos.length == 4);
		return new PbuildEnv(annos[0], annos[1], annos[2], annos[3]);
	}
	@Override
	public String getNameOfChild(final int index) {
		// With no children, every index reaches the default branch; the same holds in
		// isChildDecorable and getChildLazy.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public String getName() {
		return "silver:compiler:driver:util:buildEnv";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward reports false, so a request to forward is answered with an internal error
		// rather than a node.
		throw new SilverInternalError("Production silver:compiler:driver:util:buildEnv erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	static void initProductionAttributeDefinitions() {
		// defaultSilverGen joins the string of the silverHome annotation and generated/ by plain
		// concatenation, so a home of /opt/silver/ yields /opt/silver/generated/. The node is read
		// through AsilverHome to reach that annotation.
		synthesizedAttributes[Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv] = context -> new StringCatter(((AsilverHome) context.getNode()).getAnno_silver_compiler_driver_util_silverHome().toString() + "generated/");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PbuildEnv> {
		@Override public PbuildEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// A result type that does not unify with BuildEnv stops reification with a SilverError
			// naming both types.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:buildEnv AST.");
			}
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:driver:util:buildEnv expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:driver:util:silverHome", "silver:compiler:driver:util:silverGen", "silver:compiler:driver:util:grammarPath", "silver:compiler:driver:util:silverHostGen"};
			// Arrays.equals compares element by element, so the AST must carry exactly these four
			// names in this order; an extra, missing or reordered annotation fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:buildEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object a_silver_compiler_driver_util_silverHome = null;
			try {
				// Each annotation is reified against its declared type, String here and a list of
				// String for the last two. A failure is rethrown wrapped with the production and
				// annotation name, so the error shows which annotation broke.
				a_silver_compiler_driver_util_silverHome = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:driver:util:buildEnv", "silver:compiler:driver:util:silverHome", e);
			}
			Object a_silver_compiler_driver_util_silverGen = null;
			try {
				a_silver_compiler_driver_util_silverGen = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[1]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:driver:util:buildEnv", "silver:compiler:driver:util:silverGen", e);
			}
			Object a_silver_compiler_driver_util_grammarPath = null;
			try {
				a_silver_compiler_driver_util_grammarPath = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), annotationASTs[2]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:driver:util:buildEnv", "silver:compiler:driver:util:grammarPath", e);
			}
			Object a_silver_compiler_driver_util_silverHostGen = null;
			try {
				a_silver_compiler_driver_util_silverHostGen = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), annotationASTs[3]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:driver:util:buildEnv", "silver:compiler:driver:util:silverHostGen", e);
			}
			return new PbuildEnv(a_silver_compiler_driver_util_silverHome, a_silver_compiler_driver_util_silverGen, a_silver_compiler_driver_util_grammarPath, a_silver_compiler_driver_util_silverHostGen);
		}
		@Override public PbuildEnv constructDirect(final Object[] children, final Object[] annos) {
			// Children are ignored, and annos must hold the four values in the constructor order.
			return new PbuildEnv(annos[0], annos[1], annos[2], annos[3]);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:buildEnv";
		}
		@Override public RTTIManager.Nonterminalton<NBuildEnv> getNonterminalton() {
			return NBuildEnv.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:BuildEnv ::= )";
		}
		@Override public int getChildCount() {
			return 0;
		}
		@Override public int getAnnoCount() {
			return 4;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildNames() {
			return childNames;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PbuildEnv> prodleton = new PbuildEnv.Prodleton();
	@Override
	public RTTIManager.Prodleton<PbuildEnv> getProdleton() {
		return PbuildEnv.prodleton;
	}

	public static final NodeFactory<NBuildEnv> factory = new Factory();
	public static final class Factory extends NodeFactory<NBuildEnv> {
		@Override
		public final NBuildEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the annotations positionally and ignores originCtx and children, producing a
			// non-unique node.
			return new PbuildEnv(false, annotations[0], annotations[1], annotations[2], annotations[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function with zero positional parameters and four named ones that
			// returns BuildEnv.
			return (AppTypeRep) new AppTypeRep(new FunctionTypeRep(0, new String[]{"silver:compiler:driver:util:silverHome", "silver:compiler:driver:util:silverGen", "silver:compiler:driver:util:grammarPath", "silver:compiler:driver:util:silverHostGen"}), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:buildEnv";
		}
	}
}
