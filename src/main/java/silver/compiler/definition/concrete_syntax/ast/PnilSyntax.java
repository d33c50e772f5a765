/*
 * Represents the empty Syntax list that ends a consSyntax chain. It has no children, and its
 * cstErrors and cstDcls are both the empty list. A shared singleton exists, but the Prodleton and
 * the Factory each create new instances. Its equations are set in static arrays by
 * initProductionAttributeDefinitions, which must run before decoration.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:definition:concrete_syntax:ast:nilSyntax. */
public final class PnilSyntax extends NSyntax {
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * This array has zero length because there are no children, so no index into it is valid.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PnilSyntax> prodleton = new Prodleton();
	public static final NodeFactory<NSyntax> factory = new Factory();
	/**
	 * One shared instance, built with isUnique false.
	 */
	public static final PnilSyntax singleton = new PnilSyntax(false);
	public PnilSyntax(final boolean isUnique) {
		super(isUnique);
	}
	@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:nilSyntax"; }
	@Override public int getNumberOfChildren() { return 0; }
	@Override public Object getChild(final int i) { switch (i) { default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { default: return null; } }
	/**
	 * The range check can never pass, so every index gives null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Any index throws, because the outer array is empty.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"); }
	static void initProductionAttributeDefinitions() {
		// Both lists end here, so concatenation through consSyntax stops at the empty list.
		// Example: a list with one declaration gives that declaration's errors followed by [].
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = context -> ConsCell.nil;
	}
	public RTTIManager.Prodleton<PnilSyntax> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PnilSyntax> {
		@Override public PnilSyntax reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:concrete_syntax:ast:Syntax production silver:compiler:definition:concrete_syntax:ast:nilSyntax AST.");
			// Rejects any child ASTs and any annotation, and the requested type must unify with
			// Syntax; otherwise SilverError is thrown.
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];
			// Both ranges are empty: there are no children and no annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 0), java.util.Arrays.copyOfRange(c, 0, 0));
		}
		/**
		 * Returns a new instance rather than the singleton, so reified nodes are distinct objects.
		 */
		@Override public PnilSyntax constructDirect(final Object[] children, final Object[] annos) { return new PnilSyntax(false); }
		@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:nilSyntax"; }
		@Override public RTTIManager.Nonterminalton<NSyntax> getNonterminalton() { return NSyntax.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:Syntax ::= )"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NSyntax> {
		/**
		 * Also builds a new instance on each call and ignores all arguments.
		 */
		@Override public NSyntax invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnilSyntax(false); }
		/**
		 * A zero-argument function type applied only to the result type, Syntax.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:ast:nilSyntax"; }
	}
}
