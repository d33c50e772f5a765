/*
 * Models the concatenation of two documents, left then right. Unlike the text leaf, both children
 * are decorable. Each child has its own inherited-attribute row sized by NDocument.num_inh_attrs,
 * and evalUndecorate rebuilds a plain Pcat from a decorated one's undecorated children.
 * initProductionAttributeDefinitions is empty, so no synthesized attribute is defined here.
 * Construction follows the same three paths as the other productions: the constructors, Factory
 * with a context origin, and Prodleton.reify.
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

/** Production silver:langutil:pp:cat. */
public final class Pcat extends NDocument {
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final String[] childNames = {"l", "r"};
	public static final String[] childTypes = {"silver:langutil:pp:Document", "silver:langutil:pp:Document"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// These rows are allocated once, when the class initializes and before any Pcat exists, so
		// getChildInheritedAttributes(0) and getChildInheritedAttributes(1) return arrays rather
		// than null. Their entries stay null in this file.
		childInheritedAttributes[0] = new Lazy[NDocument.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NDocument.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<Pcat> prodleton = new Prodleton();
	public static final NodeFactory<NDocument> factory = new Factory();

	private Object child_l;
	private Object child_r;

	public Pcat(final NOriginInfo origin, final boolean isUnique, final Object c_l, final Object c_r) {
		super(origin, isUnique);
		this.child_l = c_l;
		this.child_r = c_r;
	}
	public Pcat(final boolean isUnique, final Object c_l, final Object c_r) { this(null, isUnique, c_l, c_r); }
	public final NDocument getChild_l() {
		// Both getters cache the demanded NDocument in the field. The Show instance calls them, so
		// showing a document evaluates its children and keeps them.
		final NDocument result = (NDocument) Util.demand(child_l);
		child_l = result;
		return result;
	}
	public final NDocument getChild_r() {
		final NDocument result = (NDocument) Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override public String getName() { return "silver:langutil:pp:cat"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_l(); case 1: return getChild_r(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_l; case 1: return child_r; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * This is true exactly for the two child indices; any other index gives false.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 0 || i == 1; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Keeps the same origin and uniqueness flag, and takes each child from childUndecoratedLazy.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new Pcat(origin, isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	public TypeRep getType() { return new BaseTypeRep("silver:langutil:pp:Document"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pcat> {
		@Override
		public Pcat reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
			// The type, a child count of exactly 2 and an empty annotation list are checked first,
			// and each mismatch throws SilverError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:cat AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:langutil:pp:cat expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:langutil:pp:cat expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_l;
			// Both children are reified as Document, left first. A failure is reported through
			// ChildReifyTraceException with the child's name and index, and it prevents reifying
			// r.
			try { c_l = Reflection.reify(rules, new BaseTypeRep("silver:langutil:pp:Document"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:pp:cat", "l", 2, 0, e); }
			final Object c_r;
			try { c_r = Reflection.reify(rules, new BaseTypeRep("silver:langutil:pp:Document"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:pp:cat", "r", 2, 1, e); }
			return new Pcat(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_l, c_r);
		}
		/**
		 * Uses a null origin and ignores annotations. children[0] becomes l and children[1]
		 * becomes r.
		 */
		@Override public Pcat constructDirect(final Object[] children, final Object[] annos) { return new Pcat(false, children[0], children[1]); }
		@Override public String getName() { return "silver:langutil:pp:cat"; }
		@Override public RTTIManager.Nonterminalton<NDocument> getNonterminalton() { return NDocument.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pcat> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NDocument> {
		/**
		 * The origin comes from the context; otherwise this matches constructDirect.
		 */
		@Override public NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pcat(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * The curried type is Document -> Document -> Document.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document")); }
		@Override public String toString() { return "silver:langutil:pp:cat"; }
	}
}
