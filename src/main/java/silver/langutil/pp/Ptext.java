/*
 * Models a document leaf holding a single string, and it is the only node the Show instance takes
 * text from. It has one non-decorable child and no inherited-attribute row. Its
 * initProductionAttributeDefinitions defines nothing, so this file fills no synthesized slot.
 * Nodes are built by the constructors, by Factory with an origin from the context, or by
 * Prodleton.reify from an AST with exactly one String child.
 */
package silver.langutil.pp;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NOriginInfo;

/** Production silver:langutil:pp:text. */
public final class Ptext extends NDocument {
	public static final int i_s = 0;
	/**
	 * There is one entry, so getNameOfChild accepts only 0, while getChild and getChildLazy return
	 * null for any other index.
	 */
	public static final String[] childNames = {"s"};
	public static final String[] childTypes = {"String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single row is left null, matching isChildDecorable being false.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Ptext> prodleton = new Prodleton();
	public static final NodeFactory<NDocument> factory = new Factory();

	private Object child_s;

	public Ptext(final NOriginInfo origin, final boolean isUnique, final Object c_s) {
		super(origin, isUnique);
		this.child_s = c_s;
	}
	public Ptext(final boolean isUnique, final Object c_s) { this(null, isUnique, c_s); }
	public final StringCatter getChild_s() {
		// The demanded StringCatter replaces the stored child, so repeated Show traversals reuse
		// it. A value that is not a StringCatter fails the cast.
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override public String getName() { return "silver:langutil:pp:text"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_s(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_s; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Each call builds a new BaseTypeRep for Document.
	 */
	public TypeRep getType() { return new BaseTypeRep("silver:langutil:pp:Document"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Ptext> {
		@Override
		public Ptext reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
			// These checks run before reifying: the type must unify with Document, there must be
			// exactly one child AST, and there must be no annotations.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:text AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:langutil:pp:text expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:langutil:pp:text expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_s;
			// The only child is reified as String. A failure becomes a ChildReifyTraceException
			// for child s, with count 1 and index 0.
			try { c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:pp:text", "s", 1, 0, e); }
			// The origin comes from the source AST and rules, tagged as set from reification, and
			// isUnique is false.
			return new Ptext(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_s);
		}
		/**
		 * Uses a null origin and ignores annotations; only children[0] is read.
		 */
		@Override public Ptext constructDirect(final Object[] children, final Object[] annos) { return new Ptext(false, children[0]); }
		@Override public String getName() { return "silver:langutil:pp:text"; }
		@Override public RTTIManager.Nonterminalton<NDocument> getNonterminalton() { return NDocument.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Ptext> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NDocument> {
		/**
		 * Works like constructDirect, but with an origin made by originCtx.
		 */
		@Override public NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Ptext(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * The curried type String -> Document is built from a one-argument FunctionTypeRep.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document")); }
		@Override public String toString() { return "silver:langutil:pp:text"; }
	}
}
