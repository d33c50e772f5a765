/*
 * Represents an Expr that refers to a value through one already-decorated QName child. The getter
 * forces the child once and caches it. initProductionAttributeDefinitions takes unparse from q and
 * gives the errors and freeVars collection attributes empty base values. It computes typerep by
 * looking up q's value, reading that lookup's type scheme, and taking the scheme's typerep. The
 * Prodleton reifies the node from an AST after validating type, arity and annotations, and Factory
 * builds instances with a fresh construction origin.
 */
package silver.compiler.modification.copper;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:copper:termAttrValueReference. */
public final class PtermAttrValueReference extends silver.compiler.definition.core.NExpr {
	public static final int i_q = 0;
	public static final String[] childNames = {"q"};
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:QName"};
	/**
	 * Shared by all instances and filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single row is left null, since q arrives already decorated and is not decorable here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PtermAttrValueReference> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	private Object child_q;
	public PtermAttrValueReference(final NOriginInfo origin, final boolean isUnique, final Object c_q) {
		super(origin, isUnique);
		this.child_q = c_q;
	}
	public PtermAttrValueReference(final boolean isUnique, final Object c_q) { this(null, isUnique, c_q); }
	public PtermAttrValueReference(final Object c_q) { this(null, false, c_q); }
	/**
	 * The cast requires the forced child to be a DecoratedNode, and the field then caches it.
	 */
	public final DecoratedNode getChild_q() { final DecoratedNode r = (DecoratedNode) Util.demand(child_q); child_q = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:copper:termAttrValueReference"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_q(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_q; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	/**
	 * The only child is already decorated, so no index is decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PtermAttrValueReference(oi, isUnique, child_q);
	}
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new PtermAttrValueReference(oi, isUnique, child_q); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	static void initProductionAttributeDefinitions() {
		// The expression unparses exactly as its name does.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// The collection object is created only when the slot is empty, so an earlier
		// initialisation keeps its object. The base set on the next line is an empty list, so this
		// production itself reports no errors.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> ConsCell.nil);
		// As with errors, the object is created only if absent. Its base on the next line is an
		// empty tree set built with the String Ord instance, so this reference contributes no free
		// variables.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil));
		// The type is traced in steps: q's lookupValue result is decorated with no inherited
		// attributes and no decoration site, its typeScheme is demanded, that scheme is decorated
		// the same way, and its PolyType typerep is returned.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> ((Decorable) Util.demand(((Decorable) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	}
	public RTTIManager.Prodleton<PtermAttrValueReference> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PtermAttrValueReference> {
		@Override public PtermAttrValueReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type must unify with Expr; after that, exactly one child and no
			// annotations are required, and any failure throws SilverError.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:Expr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:Expr production silver:compiler:modification:copper:termAttrValueReference AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:copper:termAttrValueReference expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:copper:termAttrValueReference expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The single child is reified as Decorated QName; a failure is wrapped with name "q",
			// count 1 and index 0.
			try { c[0] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueReference", "q", 1, 0, e); }
			// Splitting at 1 gives one child and an empty annotation range.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Uses a null origin and isUnique false and ignores annos.
		 */
		@Override public PtermAttrValueReference constructDirect(final Object[] children, final Object[] annos) { return new PtermAttrValueReference(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:copper:termAttrValueReference"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= Decorated silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * Attaches a construction origin from originCtx; annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PtermAttrValueReference(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * The type is an arity-1 function applied to Decorated QName, yielding Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:modification:copper:termAttrValueReference"; }
	}
}
