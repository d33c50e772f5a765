/*
 * Defines a node with two String children, child and typeName, that adds no attribute equations of
 * its own. Because initProductionAttributeDefinitions is empty, every synthesized slot stays null.
 * Each child is stored unevaluated, forced on first access through its getter, and cached
 * afterwards. Prodleton rebuilds the node from a reflected AST after checking its type, its count
 * of two children and that there are no annotations; Factory builds it straight from a children
 * array in the same order.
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
 * Production silver:compiler:definition:flow:ast:patternVarProjection. A pattern variable bound to child of the matched production, of nonterminal typeName.
 */
public final class PpatternVarProjection extends NPatternVarProjection {
	/**
	 * Positions must agree with childNames, the getChild switch and the constructor argument
	 * order.
	 */
	public static final int i_child = 0;
	public static final int i_typeName = 1;
	public static final String[] childNames = {"child", "typeName"};
	public static final String[] childTypes = {null, null};
	/**
	 * Stays all null, since this production fills none of the slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two slots, both null, because neither String child is decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PpatternVarProjection> prodleton = new Prodleton();
	public static final NodeFactory<NPatternVarProjection> factory = new Factory();
	private Object child_child;
	private Object child_typeName;

	public PpatternVarProjection(final boolean isUnique, final Object c_child, final Object c_typeName) {
		super(isUnique);
		child_child = c_child;
		child_typeName = c_typeName;
	}
	public PpatternVarProjection(final Object c_child, final Object c_typeName) { this(false, c_child, c_typeName); }
	public final StringCatter getChild_child() {
		// Forcing and then caching keeps each child evaluated at most once through this getter; a
		// non-StringCatter value throws ClassCastException.
		final StringCatter result = (StringCatter)Util.demand(child_child);
		child_child = result;
		return result;
	}
	public final StringCatter getChild_typeName() {
		final StringCatter result = (StringCatter)Util.demand(child_typeName);
		child_typeName = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:patternVarProjection"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Any index other than 0 or 1 returns null instead of throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_child(); case 1: return getChild_typeName(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_child; case 1: return child_typeName; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * False for both children, so no inherited attributes are ever supplied to them.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:PatternVarProjection"); }
	@Override public PpatternVarProjection updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PpatternVarProjection> getProdleton() { return prodleton; }

	/**
	 * Left empty, so getSynthesized returns null for every index.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpatternVarProjection> {
		@Override
		public PpatternVarProjection reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:PatternVarProjection");
			// The requested result type must unify with PatternVarProjection before any child is
			// reified.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:patternVarProjection AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:flow:ast:patternVarProjection expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:patternVarProjection expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Both children are reified at String type.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("String")};
			for (int i = 0; i < 2; i++) {
				// A failure on child i is rethrown with that child's name, the count 2 and the
				// index i, so the error points to the child that was faulty.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:patternVarProjection", childNames[i], 2, i, e); }
			}
			return constructDirect(c, null);
		}
		/**
		 * children[0] becomes child and children[1] becomes typeName; annotations are ignored.
		 */
		@Override public PpatternVarProjection constructDirect(final Object[] children, final Object[] annos) { return new PpatternVarProjection(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:patternVarProjection"; }
		@Override public RTTIManager.Nonterminalton<NPatternVarProjection> getNonterminalton() { return NPatternVarProjection.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:PatternVarProjection ::= String String)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NPatternVarProjection> {
		@Override public NPatternVarProjection invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpatternVarProjection(false, children[0], children[1]); }
		/**
		 * Curried type String -> String -> PatternVarProjection, built by applying a two-argument
		 * function type to each String and then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:PatternVarProjection")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:patternVarProjection"; }
	}
}
