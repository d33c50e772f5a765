/*
 * Represents the right case of an Either node, which holds one child value of any type. Static
 * tables describe that child to the runtime. The nested Prodleton rebuilds a node from an AST
 * after checking the requested type, and Factory builds one from an argument array. The child is
 * stored unevaluated and is demanded on first access through getChild_value.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:right.  */
public final class Pright extends NEither {
	public static final int i_value = 0;
	public static final String[] childNames = {"value"};
	/**
	 * The entry is null because the child's type is the type variable b, not a fixed named type.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Sized to the nonterminal's attribute count. initProductionAttributeDefinitions fills no
	 * entries, so every slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<Pright> prodleton = new Prodleton();
	public static final NodeFactory<NEither> factory = new Factory();
	/**
	 * Holds either the thunk passed in or, once getChild_value has run, its demanded result.
	 */
	private Object child_value;

	public Pright(final boolean isUnique, final Object c_value) {
		super(isUnique); this.child_value = c_value;
	}
	/**
	 * Demands the child and writes the result back into the field, so later calls return it
	 * without demanding again.
	 */
	public final Object getChild_value() { final Object result = Util.demand(child_value); child_value = result; return result; }

	@Override public String getName() { return "silver:core:right"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_value(); default: return null; } }
	/**
	 * Returns the stored field as it is, which may still be undemanded, unlike getChild.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_value; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No index is decorable, so the child is never given inherited attributes.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pright> {
		@Override
		public Pright reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Creates fresh a and b on each call. Unifying resultType with Either a b binds b, and
			// b is then the type used to reify the child.
			final VarTypeRep b = new VarTypeRep(); final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), a), b);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:right AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:right expected 1 child(ren), but got " + childASTs.length + ".");
			// This production takes no annotations, so any annotation name is an error.
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:right expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_value;
			// A reify failure is rewrapped with the child name "value", the child count 1 and
			// index 0.
			try { c_value = Reflection.reify(rules, b, childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:right", "value", 1, 0, ex); }
			return new Pright(false, c_value);
		}
		/**
		 * Skips all type and count checks and takes children[0] as given.
		 */
		@Override public Pright constructDirect(final Object[] children, final Object[] annos) { return new Pright(false, children[0]); }
		@Override public String getName() { return "silver:core:right"; }
		@Override public RTTIManager.Nonterminalton<NEither> getNonterminalton() { return NEither.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pright> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NEither> {
		@Override public NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pright(false, children[0]); }
		/**
		 * Builds fresh variables on each call, giving the type b -> Either a b with a left
		 * unconstrained.
		 */
		@Override public TypeRep getType() { final VarTypeRep b = new VarTypeRep(); final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), b), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), a), b)); }
		@Override public String toString() { return "silver:core:right"; }
	}
}
