/*
 * A DocConfigSetting node holding one Boolean child and defining no attribute equations of its
 * own. The child is held lazily in child_v and forced on first access by getChild_v, which then
 * stores the forced value in place of the thunk. Prodleton rebuilds the node from an AST after
 * checking its result type, child count and annotations. Factory and constructDirect build it from
 * children that are already supplied. The constructor takes no origin information, unlike the
 * comment-item productions.
 */
package silver.compiler.extension.doc.core;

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
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:doc:core:splitConfig. */
public final class PsplitConfig extends NDocConfigSetting {
	/**
	 * Position of the v child in the child arrays and in the indexed accessors below.
	 */
	public static final int i_v = 0;
	public static final String[] childNames = {"v"};
	public static final String[] childTypes = {null};
	/**
	 * Sized by the nonterminal's synthesized-attribute count; no slot is set in this class, since
	 * initProductionAttributeDefinitions is empty.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDocConfigSetting.num_syn_attrs];
	/**
	 * One slot for the single child; it starts null, and getChildInheritedAttributes returns that
	 * slot as it stands.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	public static final RTTIManager.Prodleton<PsplitConfig> prodleton = new Prodleton();
	public static final NodeFactory<NDocConfigSetting> factory = new Factory();
	/**
	 * Holds either an unevaluated thunk or, once getChild_v has run, the forced Boolean.
	 */
	private Object child_v;

	public PsplitConfig(final boolean isUnique, final Object c_v) {
		super(isUnique);
		this.child_v = c_v;
	}
	public PsplitConfig(final Object c_v) { this(false, c_v); }
	/**
	 * Util.demand evaluates the thunk if needed. Writing the result back means later calls, and
	 * getChildLazy, see the forced value without evaluating again.
	 */
	public final Boolean getChild_v() { final Boolean r = (Boolean) Util.demand(child_v); child_v = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:doc:core:splitConfig"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 yields null rather than an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_v(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_v; default: return null; } }
	/**
	 * Guards the array read for indexes of 1 and up.
	 */
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The child is a plain Boolean, so no index counts as decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy shares child_v as it currently stands, whether still a thunk or already forced.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PsplitConfig(isUnique, child_v); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"); }

	static void initProductionAttributeDefinitions() {
	}

	@Override public RTTIManager.Prodleton<PsplitConfig> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PsplitConfig> {
		/**
		 * Checks run in a fixed order: result type, then child count, then annotations. Each
		 * failure throws a SilverError before the child is reified.
		 */
		@Override public PsplitConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:splitConfig AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:doc:core:splitConfig expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:doc:core:splitConfig expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_v;
			// The child AST must reify as a Boolean. A failure is rethrown with the production and
			// the child name "v" attached.
			try { c_v = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:splitConfig", "v", 1, 0, e); }
			// The reified value goes in directly, and the node is built as not unique.
			return new PsplitConfig(false, c_v);
		}
		/**
		 * Uses only the first child; annos is ignored because the production declares none.
		 */
		@Override public PsplitConfig constructDirect(final Object[] children, final Object[] annos) { return new PsplitConfig(children[0]); }
		@Override public String getName() { return "silver:compiler:extension:doc:core:splitConfig"; }
		@Override public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() { return NDocConfigSetting.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:doc:core:DocConfigSetting ::= Boolean)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDocConfigSetting.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDocConfigSetting> {
		/**
		 * Builds from the first child alone, since this node keeps no origin and declares no
		 * annotations.
		 */
		@Override public NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PsplitConfig(false, children[0]); }
		/**
		 * Function type Boolean -> DocConfigSetting, the same shape that getTypeUnparse spells
		 * out.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:splitConfig"; }
	}
}
