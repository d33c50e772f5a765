/*
 * An OriginNote production carrying a single Location. It defines no attributes of its own, since
 * initProductionAttributeDefinitions is empty. The Location child is held lazily and demanded by
 * getChild_loc, which lets the logicalLocationFromOrigin global in Init pass a thunk.
 * Prodleton.reify checks the result type, a single child and no annotations before reifying the
 * location. Factory and constructDirect build the node from argument arrays.
 */
package silver.langutil;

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
import silver.core.NOriginNote;

/** Production silver:langutil:logicalLocationNote. */
public final class PlogicalLocationNote extends NOriginNote {
	/**
	 * The only child index; it matches the single entry in childNames and childTypes.
	 */
	public static final int i_loc = 0;
	public static final String[] childNames = {"loc"};
	public static final String[] childTypes = {"silver:core:Location"};
	/**
	 * Holds one slot per synthesized attribute of OriginNote; this production fills none.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row for the single child; it starts null and nothing here fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PlogicalLocationNote> prodleton = new Prodleton();
	public static final NodeFactory<NOriginNote> factory = new Factory();

	/**
	 * Holds the lazy argument until getChild_loc replaces it with the demanded Location.
	 */
	private Object child_loc;

	public PlogicalLocationNote(final NOriginInfo origin, final boolean isUnique, final Object c_loc) {
		super(isUnique);
		this.child_loc = c_loc;
	}
	public PlogicalLocationNote(final boolean isUnique, final Object c_loc) { this(null, isUnique, c_loc); }
	/**
	 * Demands the child, casts it to Location, and stores the value back so later calls skip the
	 * thunk.
	 */
	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_loc);
		child_loc = result;
		return result;
	}

	@Override public String getName() { return "silver:langutil:logicalLocationNote"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 yields null, while getNameOfChild throws
	 * ArrayIndexOutOfBoundsException for it.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_loc(); default: return null; } }
	/**
	 * Returns the stored child without demanding it, so a thunk from Init stays unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_loc; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, so getChildDecSite gives null for every index.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:core:OriginNote"); }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlogicalLocationNote> {
		@Override
		public PlogicalLocationNote reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
			// The requested resultType must unify with OriginNote before the child count is
			// checked.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:logicalLocationNote AST.");
			// Accepts exactly one child AST and then no annotations, checked in that order.
			if (childASTs.length != 1) throw new SilverError("Production silver:langutil:logicalLocationNote expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:langutil:logicalLocationNote expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_loc;
			// A failure reifying the Location is rethrown naming the production, the child loc,
			// the child count 1 and index 0.
			try { c_loc = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:logicalLocationNote", "loc", 1, 0, e); }
			// Passes an origin that records the AST and rules, with the flag TRUE and the
			// reification origin type.
			return new PlogicalLocationNote(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_loc);
		}
		/**
		 * Takes children[0] as loc with isUnique false; annos is not read.
		 */
		@Override public PlogicalLocationNote constructDirect(final Object[] children, final Object[] annos) { return new PlogicalLocationNote(false, children[0]); }
		@Override public String getName() { return "silver:langutil:logicalLocationNote"; }
		@Override public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() { return NOriginNote.nonterminalton; }
		/**
		 * Renders the type that Factory.getType builds.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PlogicalLocationNote> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NOriginNote> {
		/**
		 * Passes a fresh construction origin from originCtx along with children[0].
		 */
		@Override public NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlogicalLocationNote(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Builds the type (OriginNote ::= Location): a one-argument function type applied to
		 * Location and then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:OriginNote")); }
		@Override public String toString() { return "silver:langutil:logicalLocationNote"; }
	}
}
