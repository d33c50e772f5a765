/*
 * A DecSiteTree node built by the anonScrutineeRefSetDec production, with three lazily held
 * children: a list of Strings (refSet), a grammar name and a Location. Its one synthesized
 * attribute, decSitePP, builds a readable label from the grammar name and the unparsed location.
 * The refSet child is not read by that attribute. The Prodleton rebuilds the node from a reified
 * AST after checking its type, child count and annotations. The Factory builds it directly from a
 * three-element child array.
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
 * Production silver:compiler:definition:flow:ast:anonScrutineeRefSetDec. An anonymous scrutinee at loc in grammarName, supplied the attributes in refSet.
 */
public final class PanonScrutineeRefSetDec extends NDecSiteTree {
	/**
	 * Indices must agree with childNames, the reify type list and the getChild switches.
	 */
	public static final int i_refSet = 0;
	public static final int i_grammarName = 1;
	public static final int i_loc = 2;
	public static final String[] childNames = {"refSet", "grammarName", "loc"};
	public static final String[] childTypes = {null, null, null};
	/**
	 * The array is static and shared by all instances. The decSitePP slot is filled by
	 * initProductionAttributeDefinitions and stays null before it runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * No inner arrays are allocated, so every child reports null inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final RTTIManager.Prodleton<PanonScrutineeRefSetDec> prodleton = new Prodleton();
	public static final NodeFactory<NDecSiteTree> factory = new Factory();
	/**
	 * Each field holds the constructor's value until its getter demands it and stores the result.
	 */
	private Object child_refSet;
	private Object child_grammarName;
	private Object child_loc;

	public PanonScrutineeRefSetDec(final boolean isUnique, final Object c_refSet, final Object c_grammarName, final Object c_loc) {
		super(isUnique);
		child_refSet = c_refSet;
		child_grammarName = c_grammarName;
		child_loc = c_loc;
	}
	public PanonScrutineeRefSetDec(final Object c_refSet, final Object c_grammarName, final Object c_loc) { this(false, c_refSet, c_grammarName, c_loc); }
	public final ConsCell getChild_refSet() {
		// The demanded value is written back so later reads skip the demand. The cast fails if the
		// value is not a ConsCell.
		final ConsCell result = (ConsCell)Util.demand(child_refSet);
		child_refSet = result;
		return result;
	}
	public final StringCatter getChild_grammarName() {
		final StringCatter result = (StringCatter)Util.demand(child_grammarName);
		child_grammarName = result;
		return result;
	}
	/**
	 * Besides getChild, decSitePP reads this child through childAsIs to reach its unparse
	 * attribute.
	 */
	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation)Util.demand(child_loc);
		child_loc = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:anonScrutineeRefSetDec"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Demands the child. Indices other than 0 to 2 give null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_refSet(); case 1: return getChild_grammarName(); case 2: return getChild_loc(); default: return null; } }
	/**
	 * Returns the raw field with no demand, so it may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_refSet; case 1: return child_grammarName; case 2: return child_loc; default: return null; } }
	/**
	 * Reads childNames with no bounds check, so an out-of-range index throws.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, so there are no decoration sites to report.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"); }
	/**
	 * The production has no annotations, so the node is returned as is.
	 */
	@Override public PanonScrutineeRefSetDec updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PanonScrutineeRefSetDec> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// The label is "anonymous scrutinee " + grammarName + ":" + the unparse attribute of loc,
		// which is defined in silver.langutil. For grammarName "g" and a location whose unparse is
		// U, the result is "anonymous scrutinee g:U". Evaluating it demands the loc child.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> new StringCatter(new StringCatter("anonymous scrutinee "), new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter(":"), ((StringCatter)((silver.core.NLocation)context.childAsIs(2)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location)))));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PanonScrutineeRefSetDec> {
		@Override
		public PanonScrutineeRefSetDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The AST must unify with DecSiteTree, have exactly 3 children and carry no
			// annotations. Any mismatch throws a SilverError before reification starts.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:anonScrutineeRefSetDec AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:flow:ast:anonScrutineeRefSetDec expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:anonScrutineeRefSetDec expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// The target types, in child order, are [String], String and Location.
			final TypeRep[] types = {new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), new BaseTypeRep("String"), new BaseTypeRep("silver:core:Location")};
			for (int i = 0; i < 3; i++) {
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonScrutineeRefSetDec", childNames[i], 3, i, e); }
			}
			// annos is null, and constructDirect ignores it.
			return constructDirect(c, null);
		}
		@Override public PanonScrutineeRefSetDec constructDirect(final Object[] children, final Object[] annos) { return new PanonScrutineeRefSetDec(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:anonScrutineeRefSetDec"; }
		@Override public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() { return NDecSiteTree.nonterminalton; }
		/**
		 * The textual signature matches the types array above.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:DecSiteTree ::= [String] String silver:core:Location)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDecSiteTree> {
		/**
		 * The children are taken by position, so the array must be ordered refSet, grammarName,
		 * loc.
		 */
		@Override public NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PanonScrutineeRefSetDec(false, children[0], children[1], children[2]); }
		/**
		 * This is the curried type [String] -> String -> Location -> DecSiteTree, built by
		 * applying a 3-argument function type to each argument type, then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:anonScrutineeRefSetDec"; }
	}
}
