/*
 * Represents a non-empty list node of ExprInhs with one ExprInh at its head and the rest of the
 * list as its tail. Both children are stored as given, possibly unevaluated, and are forced on
 * first access. initProductionAttributeDefinitions fills static tables shared by every instance.
 * Through them both children receive the parent's frame, grammarName, originRules,
 * compiledGrammars, config and env, and the node's errors, freeVars and unparse are combined from
 * the two children. Prodleton rebuilds the node from an AST after checking its type, child count
 * and annotations, and Factory builds it from an argument array with a fresh construction origin.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import silver.langutil.CAerrors;

public final class PexprInhsCons extends NExprInhs {
	public static final int i_lhs = 0;
	public static final int i_inh = 1;
	/**
	 * Indexed by child position to match i_lhs and i_inh; childTypes gives the nonterminal of each
	 * slot in the same order.
	 */
	public static final String[] childNames = {"lhs", "inh"};
	public static final String[] childTypes = {"silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:ExprInhs"};
	/**
	 * The local count comes from Init, and every local table below is sized by it. The per-index
	 * local getters therefore throw ArrayIndexOutOfBoundsException for any index at or beyond this
	 * count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInhsCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by every instance and indexed by ExprInhs synthesized attribute numbers; slots stay
	 * null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExprInhs.num_syn_attrs];
	/**
	 * One row per child. The static block below allocates both rows before any equation is stored:
	 * row 0 is sized for ExprInh's inherited attributes and row 1 for ExprInhs's.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NExprInh.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NExprInhs.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds either a built NExprInh or a thunk. getChild_lhs forces it and overwrites this field
	 * with the result.
	 */
	private Object child_lhs;
	private Object child_inh;
	public static final RTTIManager.Prodleton<PexprInhsCons> prodleton = new Prodleton();
	public static final NodeFactory<NExprInhs> factory = new Factory();

	/**
	 * Main constructor; the shorter overloads default origin to null and isUnique to false.
	 */
	public PexprInhsCons(final NOriginInfo origin, final boolean isUnique, final Object c_lhs, final Object c_inh) {
		super(origin, isUnique);
		this.child_lhs = c_lhs;
		this.child_inh = c_inh;
	}
	public PexprInhsCons(final NOriginInfo origin, final Object c_lhs, final Object c_inh) { this(origin, false, c_lhs, c_inh); }
	public PexprInhsCons(final boolean isUnique, final Object c_lhs, final Object c_inh) { this(null, isUnique, c_lhs, c_inh); }
	public PexprInhsCons(final Object c_lhs, final Object c_inh) { this(null, false, c_lhs, c_inh); }

	/**
	 * Forces the stored value through Util.demand, casts it and writes it back into the field, so
	 * later calls skip the forcing. A value of the wrong type fails here with ClassCastException
	 * rather than at construction.
	 */
	public final NExprInh getChild_lhs() { final NExprInh r = (NExprInh) Util.demand(child_lhs); child_lhs = r; return r; }
	public final NExprInhs getChild_inh() { final NExprInhs r = (NExprInhs) Util.demand(child_inh); child_inh = r; return r; }

	/**
	 * Any index other than 0 or 1 yields null here, and also in getChild and getChildLazy.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "lhs";
			case 1: return "inh";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return true;
			default: return false;
		}
	}
	/**
	 * getChild forces the child, while getChildLazy returns whatever is stored, thunk or node,
	 * without forcing it.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_lhs();
			case 1: return getChild_inh();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_lhs;
			case 1: return child_inh;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site in this production, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:exprInhsCons"; }
	/**
	 * Rebuilds the node from the context's undecorated children, which stay lazy, and keeps this
	 * node's origin and isUnique flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PexprInhsCons(origin, isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * Copies the subtree with new origin info that points back at this node. With a redex the
	 * origin records it as well; without one it records only this node and the notes. Children are
	 * forced and duplicated with a null redex, so only the top copy carries the redex.
	 */
	@Override public NExprInhs duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PexprInhsCons(oi, isUnique, getChild_lhs().duplicate(null, notes), getChild_inh().duplicate(null, notes));
	}
	/**
	 * Reuses the stored children without forcing them; only the origin info differs from this
	 * node.
	 */
	@Override public NExprInhs updateOriginInfo(final NOriginInfo oi) { return new PexprInhsCons(oi, isUnique, child_lhs, child_inh); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ExprInhs"); }

	/**
	 * Fills the static tables shared by all instances. Each child equation reads the ExprInhs
	 * context's inherited attribute of the same name, so the head sees exactly what the parent
	 * list was given.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs);
		// The tail receives the same six attributes, which carries them down the whole list one
		// cons at a time.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs);
		// Creates the errors collection object only when the slot is empty. An object already in
		// the shared slot is kept, and only its base equation is replaced.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh)), context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs)));
		// Uses the same create-if-absent step for freeVars as for errors.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs]).setBase(context -> silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh), context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs)));
		// Unparse is the head's unparse, one space, then the tail's unparse. For heads A and B
		// ending in an exprInhsOne holding C, this nests as "A" + " " + ("B" + " " + "C"), giving
		// A B C.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh)).toString()), new StringCatter(" ")), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs)).toString()));
	}

	public RTTIManager.Prodleton<PexprInhsCons> getProdleton() { return prodleton; }

	/**
	 * Reflection support for this production: it rebuilds a node from an AST and describes the
	 * production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PexprInhsCons> {
		/**
		 * Checks, in order, that the requested type unifies with ExprInhs, that exactly two child
		 * ASTs are given and that no annotations are present, and throws SilverError on the first
		 * mismatch. Only then does it reify lhs as ExprInh and inh as ExprInhs.
		 */
		@Override public PexprInhsCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInhsCons AST."); }
		if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:core:exprInhsCons expected 2 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:exprInhsCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_lhs;
		try { c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInh"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "lhs", 2, 0, s); }
		final Object c_inh;
		try { c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "inh", 2, 1, s); }
		// The new node's origin records origAST and rules, is marked as coming from reification,
		// and the node is not unique.
		return new PexprInhsCons(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_lhs, c_inh);
		}
		/**
		 * Ignores annos, uses a null origin and isUnique false, and stores children[0] and
		 * children[1] without forcing them.
		 */
		@Override public PexprInhsCons constructDirect(final Object[] children, final Object[] annos) { return new PexprInhsCons(children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:core:exprInhsCons"; }
		@Override public RTTIManager.Nonterminalton<NExprInhs> getNonterminalton() { return NExprInhs.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ExprInhs ::= silver:compiler:definition:core:ExprInh silver:compiler:definition:core:ExprInhs)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExprInhs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds nodes when the production is applied as a function value.
	 */
	public static final class Factory extends NodeFactory<NExprInhs> {
		@Override public NExprInhs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The annotations array is ignored, and only the first two children are used.
			return (new PexprInhsCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]));
		}
		/**
		 * Builds the curried type ExprInh -> ExprInhs -> ExprInhs by applying a two-parameter
		 * function constructor to each parameter type and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:ExprInh")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")); }
		@Override public String toString() { return "silver:compiler:definition:core:exprInhsCons"; }
	}
}
