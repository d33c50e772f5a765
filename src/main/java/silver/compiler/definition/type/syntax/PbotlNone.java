/*
 * Represents the absence of a bracketed type list. It is a node with no children whose attributes
 * are all constants: no types, a missing count of zero, empty error lists and an empty unparse.
 * Its shared static attribute table is filled by initProductionAttributeDefinitions. The factory,
 * the prodleton's reify and constructDirect build it without looking at any argument values; reify
 * only checks the child count. The other methods exist so the runtime can treat it like any other
 * node.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PbotlNone extends NBracketedOptTypeExprs {
	/**
	 * Main constructor; it stores no children because the node has none.
	 */
	public PbotlNone(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique);  }
	public PbotlNone(final NOriginInfo origin) { this(origin, false); }
	public PbotlNone(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:botlNone"; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * Any index yields null, because there are no children to return.
	 */
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * childInheritedAttributes has length 0, so any index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * With no children to undecorate, a new node is built from the origin alone.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PbotlNone(origin); }
	@Override public PbotlNone updateAnnos(final Object[] annos) { return annos == null ? this : new PbotlNone(origin, false); }
	@Override public PbotlNone duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the origin info records both this node and the redex; otherwise it records
		// only this node.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PbotlNone(oi, isUnique);
	}
	@Override public PbotlNone updateOriginInfo(final NOriginInfo oi) { return new PbotlNone(oi, isUnique); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
	/**
	 * A zero-length table, matching getNumberOfChildren returning 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	/**
	 * Fills the shared static table by Init index; until this runs, getSynthesized returns null
	 * for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		// An empty types list together with a missing count of 0 means no type arguments were
		// given.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> Integer.valueOf(0);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> ConsCell.nil;
		// No errors are possible here, because there is nothing to check.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> ConsCell.nil;
		// The unparse is the empty string, so an absent list adds no text, not even brackets.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> new StringCatter("");
	}

	public static final NodeFactory<NBracketedOptTypeExprs> factory = new NodeFactory<NBracketedOptTypeExprs>() {
		// args and annos are not read, and the node is built with a construction origin and
		// isUnique false.
		@Override public NBracketedOptTypeExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PbotlNone(originCtx.makeNewConstructionOrigin(true), false); }
		// A zero-argument function type whose result is BracketedOptTypeExprs.
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:botlNone"; }
	};
	public static final RTTIManager.Prodleton<PbotlNone> prodleton = new RTTIManager.Prodleton<PbotlNone>() {
		@Override public PbotlNone reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects a result type that does not unify with BracketedOptTypeExprs.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:botlNone");
			// Any child AST counts as an error here, because this production takes none.
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:type:syntax:botlNone expected 0 child(ren), but got " + childASTs.length + ".");
			return new PbotlNone(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		// Builds the node with a null origin; args and annos are ignored.
		@Override public PbotlNone constructDirect(final Object[] args, final Object[] annos) { return new PbotlNone(null, false); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:botlNone"; }
		@Override public RTTIManager.Nonterminalton<NBracketedOptTypeExprs> getNonterminalton() { return NBracketedOptTypeExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:botlNone"; }
		// These must agree with getNumberOfChildren and the factory's arity of 0.
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NBracketedOptTypeExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PbotlNone> getProdleton() { return prodleton; }
}
