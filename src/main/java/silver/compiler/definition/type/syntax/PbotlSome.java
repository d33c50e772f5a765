/*
 * Represents a bracketed type list that is present, holding exactly one BracketedTypeExprs child.
 * Its types, missingCount, errorsTyVars and unparse attributes are read straight from that
 * decorated child. Its errors attribute is always the empty list, whatever the child holds. These
 * attribute definitions go into a static table shared by all instances, and
 * initProductionAttributeDefinitions must fill it before use. The factory and prodleton build the
 * node from one positional argument or from a reified AST.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PbotlSome extends NBracketedOptTypeExprs {
	/**
	 * Main constructor; the others pass a null origin, a false isUnique, or both. The child may be
	 * an unevaluated thunk.
	 */
	public PbotlSome(final NOriginInfo origin, final boolean isUnique, final Object c_btl) { super(origin, isUnique); this.child_btl = c_btl; }
	public PbotlSome(final NOriginInfo origin, final Object c_btl) { this(origin, false, c_btl); }
	public PbotlSome(final boolean isUnique, final Object c_btl) { this(null, isUnique, c_btl); }
	public PbotlSome(final Object c_btl) { this(null, false, c_btl); }
	public static final int i_btl = 0;
	private Object child_btl;
	/**
	 * Forces the child once and caches it back into the field. The cast needs the forced value to
	 * be an NBracketedTypeExprs.
	 */
	public final NBracketedTypeExprs getChild_btl() { final NBracketedTypeExprs r = (NBracketedTypeExprs) Util.demand(child_btl); child_btl = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:botlSome"; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_btl(); default: return null; } }
	/**
	 * Returns the stored value without forcing it; any index other than 0 gives null.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_btl; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The single child is decorable, which is why the static block gives slot 0 an
	 * inherited-attribute array.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Slot 0 holds an array sized by the BracketedTypeExprs inherited-attribute count; an index of
	 * 1 or more throws.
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
	 * Rebuilds the node from the context's lazily undecorated child 0 and keeps the origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PbotlSome(origin, context.childUndecoratedLazy(0)); }
	@Override public PbotlSome updateAnnos(final Object[] annos) { return annos == null ? this : new PbotlSome(origin, false, child_btl); }
	@Override public PbotlSome duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the origin info records both this node and the redex; otherwise it records
		// only this node.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PbotlSome(oi, isUnique, child_btl);
	}
	@Override public PbotlSome updateOriginInfo(final NOriginInfo oi) { return new PbotlSome(oi, isUnique, child_btl); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"); }
	public static final String[] childNames = new String[] {"btl"};
	/**
	 * The declared type of btl is used when reporting child types and matches what reify expects.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:BracketedTypeExprs"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The array's entries are left null here.
		childInheritedAttributes[0] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
	}
	/**
	 * Fills the shared static table by Init index; any slot not set stays null.
	 */
	static void initProductionAttributeDefinitions() {
		// types and missingCount are taken unchanged from the decorated child, so an empty
		// bracketed list gives whatever that child reports.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// errorsTyVars is taken from the child, while errors is not: it is set to the empty list
		// on the next line.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> ConsCell.nil;
		// The unparse comes from the child, so it includes the child's angle brackets; a child
		// that unparses as "<X>" gives "<X>" here.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
	}

	public static final NodeFactory<NBracketedOptTypeExprs> factory = new NodeFactory<NBracketedOptTypeExprs>() {
		// args[0] is the bracketed list. annos is not read, and isUnique is false.
		@Override public NBracketedOptTypeExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PbotlSome(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// A one-argument function from BracketedTypeExprs to BracketedOptTypeExprs.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:botlSome"; }
	};
	public static final RTTIManager.Prodleton<PbotlSome> prodleton = new RTTIManager.Prodleton<PbotlSome>() {
		@Override public PbotlSome reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects a result type that does not unify with BracketedOptTypeExprs, then rejects
			// any child count other than 1.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:botlSome");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:syntax:botlSome expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against the named BracketedTypeExprs type, not a type variable.
		final Object c_btl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[0]);
			return new PbotlSome(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_btl);
		}
		// Builds the node with a null origin, taking args[0] without checks.
		@Override public PbotlSome constructDirect(final Object[] args, final Object[] annos) { return new PbotlSome(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:botlSome"; }
		@Override public RTTIManager.Nonterminalton<NBracketedOptTypeExprs> getNonterminalton() { return NBracketedOptTypeExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:botlSome"; }
		// These counts must agree with childNames, childTypes and the factory's arity of 1.
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NBracketedOptTypeExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PbotlSome> getProdleton() { return prodleton; }
}
