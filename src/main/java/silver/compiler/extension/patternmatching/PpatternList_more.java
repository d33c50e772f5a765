/*
 * Represents a non-empty pattern list as a head pattern, a comma token and a tail list, and
 * defines how it is decorated. Typed getters force the stored children on first use.
 * initProductionAttributeDefinitions passes the list's grammarName, config, frame, env and
 * patternVarEnv unchanged to both the head and the tail. It builds the patternList attribute by
 * consing the decorated head onto the tail's patternList, and joins the unparse texts with commas.
 * A matchRule_c node seeds patternVarEnv with an empty list at the top of the chain, so each head
 * reached through patternList_more nodes receives that same value. The nested Prodleton reifies a
 * list node from an AST, and Factory builds one from a child array.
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

/** Production silver:compiler:extension:patternmatching:patternList_more. */
public final class PpatternList_more extends NPatternList {
	/**
	 * Child indices for the head pattern, comma token and tail list. They must agree with
	 * childNames, the getChild switches and the reify type array.
	 */
	public static final int i_p = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	public static final String[] childNames = {"p", "_G_1", "ps"};
	public static final String[] childTypes = {null, null, null};
	/**
	 * Shared by all instances and filled by initProductionAttributeDefinitions; every slot is null
	 * until that method runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Rows for child 0 (sized for Pattern) and child 2 (sized for PatternList) are allocated
	 * below. Row 1 for the comma stays null, matching isChildDecorable returning false for it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PpatternList_more> prodleton = new Prodleton();
	public static final NodeFactory<NPatternList> factory = new Factory();

	/**
	 * Each field holds either the child or a deferred value until the matching getter forces and
	 * stores it.
	 */
	private Object child_p;
	private Object child__G_1;
	private Object child_ps;
	public PpatternList_more(final NOriginInfo origin, final boolean isUnique, final Object c_p, final Object c__G_1, final Object c_ps) {
		super(origin, isUnique);
		this.child_p = c_p;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
	}
	public PpatternList_more(final NOriginInfo origin, final Object c_p, final Object c__G_1, final Object c_ps) { this(origin, false, c_p, c__G_1, c_ps); }
	public PpatternList_more(final Object c_p, final Object c__G_1, final Object c_ps) { this(null, false, c_p, c__G_1, c_ps); }
	/**
	 * Forces the value via Util.demand, casts it to the expected class (ClassCastException on a
	 * mismatch), and caches the forced value in the field.
	 */
	public final NPattern getChild_p() { final NPattern r = (NPattern) Util.demand(child_p); child_p = r; return r; }
	public final TComma_t getChild__G_1() { final TComma_t r = (TComma_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NPatternList getChild_ps() { final NPatternList r = (NPatternList) Util.demand(child_ps); child_ps = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:patternList_more"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Forcing accessor; indices outside 0..2 give null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_p(); case 1: return getChild__G_1(); case 2: return getChild_ps(); default: return null; } }
	/**
	 * Non-forcing counterpart of getChild, so a deferred child is returned unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_p; case 1: return child__G_1; case 2: return child_ps; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Copies the node with origin info pointing at this node and, when a redex is supplied, at the
	 * redex and notes as well. The child fields are passed over as they are.
	 */
	@Override public NPatternList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpatternList_more(oi, isUnique, child_p, child__G_1, child_ps);
	}
	/**
	 * Keeps the children and uniqueness, replacing only the origin info.
	 */
	@Override public NPatternList updateOriginInfo(final NOriginInfo oi) { return new PpatternList_more(oi, isUnique, child_p, child__G_1, child_ps); }
	@Override public PpatternList_more updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"); }

	/**
	 * Must run before decoration, since each slot below is null until set. The equations are
	 * lambdas run when the attribute is demanded on a decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
		// patternVarEnv is forwarded to the head unchanged, as are the four attributes above.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
		// The tail gets the same five values, so a chain of list nodes passes them all down
		// unchanged.
		childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
		// Conses the decorated head onto the tail's patternList, which is fetched lazily, so the
		// tail is only decorated when the rest of the list is walked. For head a and a tail whose
		// patternList is [b], the result is [a, b].
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = context -> new ConsCell(context.childDecorated(0), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList));
		// Joins the head's unparse, a separator and the tail's unparse. The separator is empty
		// when the tail node is a PpatternList_nil, so a head "a" followed by the nil list gets no
		// trailing ", ", while a further pattern in the tail puts ", " between them. Checking the
		// tail's production requires decorating it.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = context -> new StringCatter(new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern), new StringCatter(context.childDecorated(2).getNode() instanceof PpatternList_nil ? "" : ", ")), (StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList));
	}

	@Override public RTTIManager.Prodleton<PpatternList_more> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_more> {
		/**
		 * Throws SilverError if the requested type does not unify with PatternList, if there are
		 * not exactly three child ASTs, or if any annotation is present.
		 */
		@Override public PpatternList_more reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_more AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_more expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_more expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), new BaseTypeRep("silver:compiler:definition:core:Comma_t"), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")};
			// Reifies head, comma and tail against Pattern, Comma_t and PatternList in that order.
			// An error on any child is rewrapped to name the production and that child's name and
			// index.
			for (int i = 0; i < 3; i++) {
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_more", childNames[i], 3, i, e); }
			}
			// The origin records the source AST and rules and is marked as set from reification.
			return new PpatternList_more(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2]);
		}
		/**
		 * Expects children in head, comma, tail order; annos is ignored and the origin is null.
		 */
		@Override public PpatternList_more constructDirect(final Object[] children, final Object[] annos) { return new PpatternList_more(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:patternList_more"; }
		@Override public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() { return NPatternList.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NPatternList> {
		/**
		 * Same child order as constructDirect, with the origin drawn from the given context.
		 */
		@Override public NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpatternList_more(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried function type taking Pattern, Comma_t and PatternList and yielding PatternList.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:patternList_more"; }
	}
}
