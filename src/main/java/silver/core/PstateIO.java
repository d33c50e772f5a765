/*
 * Represents an IO action that wraps a one-argument function f from IOToken to a result. perform
 * calls f with the token and returns what f returns. The Prodleton reifies the node from an AST
 * after checking it against IO a, and Factory builds one from an argument array. The function
 * child is held unevaluated until first use.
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

/** Production silver:core:stateIO. Runs f with the IO token; what f returns is the result. */
public final class PstateIO extends NIO {
	public static final int i_f = 0;
	public static final String[] childNames = {"f"};
	/**
	 * The entry is null because the type of f involves the variable a.
	 */
	public static final String[] childTypes = {null};
	/**
	 * initProductionAttributeDefinitions sets nothing, so every slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PstateIO> prodleton = new Prodleton();
	public static final NodeFactory<NIO> factory = new Factory();
	private Object child_f;

	public PstateIO(final boolean isUnique, final Object c_f) {
		super(isUnique); this.child_f = c_f;
	}
	/**
	 * The demanded value is taken as a NodeFactory, the form in which a function is invoked here,
	 * and cached in the field.
	 */
	public final NodeFactory<?> getChild_f() { final NodeFactory<?> result = Util.demand(child_f); child_f = result; return result; }

	@Override public String getName() { return "silver:core:stateIO"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_f(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_f; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * f is a function value, so it is never decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	/**
	 * This method stores no result, so each call runs f again.
	 */
	@Override protected Object perform() {
		// The call passes this node as the origin, the inherited token as the only argument, and
		// no named arguments.
		return getChild_f().invoke(new OriginContext(this, null), new Object[] {token}, null);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PstateIO> {
		@Override
		public PstateIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The fresh a is bound by unifying resultType with IO a.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:stateIO AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:stateIO expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:stateIO expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_f;
			// The child is reified at type IOToken -> a, using the a just bound, so the result
			// type of f must match the action's type.
			try { c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), a), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:stateIO", "f", 1, 0, ex); }
			return new PstateIO(false, c_f);
		}
		/**
		 * Takes children[0] with no checks.
		 */
		@Override public PstateIO constructDirect(final Object[] children, final Object[] annos) { return new PstateIO(false, children[0]); }
		@Override public String getName() { return "silver:core:stateIO"; }
		@Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PstateIO> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PstateIO(false, children[0]); }
		/**
		 * Gives the type (IOToken -> a) -> IO a, with a fresh a on each call.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), a)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)); }
		@Override public String toString() { return "silver:core:stateIO"; }
	}
}
