/*
 * Defines the constructor node of MaybeT specialised to IO, wrapping one child, run: an IO action
 * that yields a Maybe. Its one attribute equation makes the run synthesized attribute return that
 * child as stored. Prodleton rebuilds the node from a reflected AST after checking the result
 * type, a single child and no annotations. Factory and constructDirect build it from the first
 * positional child with isUnique false.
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

/** Production silver:core:maybeT.  */
public final class PmaybeT extends NMaybeT {
	/**
	 * This is the index of run in the child arrays, also used by the run equation below.
	 */
	public static final int i_run = 0;
	public static final String[] childNames = {"run"};
	public static final String[] childTypes = {null};
	/**
	 * initProductionAttributeDefinitions fills the run slot of this array.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * This has a single row for the one child. The row stays null because run is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PmaybeT> prodleton = new Prodleton();
	public static final NodeFactory<NMaybeT> factory = new Factory();
	/**
	 * The field keeps the value as passed until getChild_run stores the demanded result.
	 */
	private Object child_run;

	public PmaybeT(final boolean isUnique, final Object c_run) {
		super(isUnique); this.child_run = c_run;
	}
	/**
	 * Demands the child once and writes it back, so getChild and later calls see the evaluated
	 * value.
	 */
	public final Object getChild_run() { final Object result = Util.demand(child_run); child_run = result; return result; }

	@Override public String getName() { return "silver:core:maybeT"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_run(); default: return null; } }
	/**
	 * Returns the field without forcing it, for callers that must keep run lazy.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_run; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
		// The run attribute yields the child at i_run as-is, not decorated.
		synthesizedAttributes[Init.silver_core_run__ON__silver_core_MaybeT] = context -> context.childAsIs(i_run);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PmaybeT> {
		@Override
		public PmaybeT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The expected type is MaybeT<IO, a>. Unifying the fresh a with resultType means that
			// reifying as MaybeT<IO, Integer> requires run to have type IO<Maybe<Integer>>.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:maybeT AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:core:maybeT expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:maybeT expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_run;
			// If reifying the child fails, the error is rethrown naming this production and the
			// child run.
			try { c_run = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:maybeT", "run", 1, 0, ex); }
			return new PmaybeT(false, c_run);
		}
		@Override public PmaybeT constructDirect(final Object[] children, final Object[] annos) { return new PmaybeT(false, children[0]); }
		@Override public String getName() { return "silver:core:maybeT"; }
		@Override public RTTIManager.Nonterminalton<NMaybeT> getNonterminalton() { return NMaybeT.nonterminalton; }
		/**
		 * The type text comes from Factory.getType, which is rebuilt with a fresh variable on
		 * every call.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PmaybeT> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NMaybeT> {
		@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmaybeT(false, children[0]); }
		/**
		 * The type is IO<Maybe<a>> -> MaybeT<IO, a>.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), a)); }
		@Override public String toString() { return "silver:core:maybeT"; }
	}
}
