/*
 * Models a warning message with a location and a text, and no nested messages. Its message
 * attribute is the text, its severity is the constant 1, and its output puts the location and
 * "warning" before the text. The structure matches Pnested without the list child: lazily stored
 * children cached by the typed getters, a static attribute table filled by
 * initProductionAttributeDefinitions, and construction through the constructors, Factory or
 * Prodleton.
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

/** Production silver:langutil:wrn. */
public final class Pwrn extends NMessage {
	public static final int i_l = 0;
	public static final int i_m = 1;
	/**
	 * getNameOfChild indexes this array directly, so only 0 and 1 are valid there. getChild and
	 * getChildLazy return null for any other index.
	 */
	public static final String[] childNames = {"l", "m"};
	public static final String[] childTypes = {"silver:core:Location", "String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The two rows are left null, so neither child receives inherited attributes; neither child is
	 * decorable either.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<Pwrn> prodleton = new Prodleton();
	public static final NodeFactory<NMessage> factory = new Factory();

	private Object child_l;
	private Object child_m;

	public Pwrn(final NOriginInfo origin, final boolean isUnique, final Object c_l, final Object c_m) {
		super(origin, isUnique);
		this.child_l = c_l;
		this.child_m = c_m;
	}
	public Pwrn(final boolean isUnique, final Object c_l, final Object c_m) { this(null, isUnique, c_l, c_m); }
	public final silver.core.NLocation getChild_l() {
		// The cast and write-back make later calls return the already demanded NLocation.
		// getChild_m does the same for the text.
		final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_l);
		child_l = result;
		return result;
	}
	public final StringCatter getChild_m() {
		final StringCatter result = (StringCatter) Util.demand(child_m);
		child_m = result;
		return result;
	}

	@Override public String getName() { return "silver:langutil:wrn"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_l(); case 1: return getChild_m(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_l; case 1: return child_m; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:langutil:Message"); }

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_message__ON__silver_langutil_Message] = context -> context.childAsIs(i_m);
		// This is a fixed 1, independent of the children, so a nested message that contains this
		// one reports at least 1 through its max.
		synthesizedAttributes[Init.silver_langutil_severity__ON__silver_langutil_Message] = context -> Integer.valueOf(1);
		// For location unparse L and text "unused import" the output is "L: warning: unused
		// import". String concatenation calls toString on the location attribute, and the result
		// is wrapped in a new StringCatter.
		synthesizedAttributes[Init.silver_langutil_output__ON__silver_langutil_Message] = context -> new StringCatter(((Node) context.childAsIs(i_l)).synthesized(Init.silver_langutil_unparse__ON__silver_core_Location) + ": warning: " + context.childAsIs(i_m));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pwrn> {
		@Override
		public Pwrn reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
			// Validates the requested type, a count of exactly two child ASTs and an empty
			// annotation list before reifying anything, throwing SilverError on a mismatch.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:wrn AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:langutil:wrn expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:langutil:wrn expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_l;
			// Children are reified in the order l, then m. The first failure is wrapped with the
			// production name, the child name, child count 2 and the child's index, and it stops
			// the rest.
			try { c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:wrn", "l", 2, 0, e); }
			final Object c_m;
			try { c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:langutil:wrn", "m", 2, 1, e); }
			// The origin is built from the source AST and rules, tagged with the reification
			// origin type.
			return new Pwrn(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_l, c_m);
		}
		/**
		 * Uses a null origin and ignores annotations. children[0] is the location and children[1]
		 * is the text.
		 */
		@Override public Pwrn constructDirect(final Object[] children, final Object[] annos) { return new Pwrn(false, children[0], children[1]); }
		@Override public String getName() { return "silver:langutil:wrn"; }
		@Override public RTTIManager.Nonterminalton<NMessage> getNonterminalton() { return NMessage.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pwrn> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NMessage> {
		/**
		 * Uses the same child order as constructDirect, but takes its origin from originCtx.
		 */
		@Override public NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pwrn(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * The curried type Location -> String -> Message is built from a two-argument
		 * FunctionTypeRep.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message")); }
		@Override public String toString() { return "silver:langutil:wrn"; }
	}
}
