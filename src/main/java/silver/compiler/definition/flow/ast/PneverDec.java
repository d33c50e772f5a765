/*
 * Defines a childless decoration-site tree leaf whose only synthesized attribute, decSitePP,
 * prints "never decorated". Prodleton.constructDirect and Factory.invoke both return the shared
 * singleton, while the public constructors still create fresh instances. Reify first checks that
 * the requested type unifies with DecSiteTree and that there are no children and no annotations.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;

/**
 * Production silver:compiler:definition:flow:ast:neverDec. A site that is never decorated.
 */
public final class PneverDec extends NDecSiteTree {
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero-length, since there are no children to receive inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PneverDec> prodleton = new Prodleton();
	public static final NodeFactory<NDecSiteTree> factory = new Factory();

	public PneverDec(final boolean isUnique) {
		super(isUnique);
	}
	public PneverDec() { this(false); }
	/**
	 * Shared instance that both reflection and the factory return, so those paths yield the same
	 * object; nodes made with new are separate objects, so identity comparison only holds for
	 * those paths.
	 */
	public static final PneverDec singleton = new PneverDec();

	@Override public String getName() { return "silver:compiler:definition:flow:ast:neverDec"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * There are no children, so every index yields null here and in getChildLazy.
	 */
	@Override public Object getChild(final int i) { return null; }
	@Override public Object getChildLazy(final int i) { return null; }
	/**
	 * childNames is empty, so any index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"); }
	@Override public PneverDec updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PneverDec> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// The printed text does not depend on any context or child.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> new StringCatter("never decorated");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PneverDec> {
		@Override
		public PneverDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:neverDec AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:neverDec expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:neverDec expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// The empty array is handed on only to fit the common path; constructDirect ignores it
			// and returns the singleton.
			final Object[] c = new Object[0];
			return constructDirect(c, null);
		}
		@Override public PneverDec constructDirect(final Object[] children, final Object[] annos) { return singleton; }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:neverDec"; }
		@Override public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() { return NDecSiteTree.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:DecSiteTree ::=)"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDecSiteTree> {
		@Override public NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return singleton; }
		/**
		 * A nullary function type whose only type argument is the DecSiteTree result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:neverDec"; }
	}
}
