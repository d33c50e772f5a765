/*
 * Represents the empty Maybe: a childless node whose isJust attribute is false and whose fromJust
 * attribute throws. The constructors, the factory, constructDirect and reify each build a
 * Pnothing. Its type is Maybe applied to a fresh type variable, so it can stand for Maybe of any
 * type. The attribute behaviour is placed in the shared synthesizedAttributes table by
 * initProductionAttributeDefinitions, and those entries stay null until it runs.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

/** Production silver:core:nothing. */
public final class Pnothing extends NMaybe {
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<Pnothing> prodleton = new Prodleton();
	public static final NodeFactory<NMaybe> factory = new Factory();
	/**
	 * A shared instance built with isUnique false; the builders in this file each create a new
	 * Pnothing instead of returning it.
	 */
	public static final Pnothing singleton = new Pnothing(false);


	public Pnothing(final boolean isUnique) {
		super(isUnique);
	}

	@Override public String getName() { return "silver:core:nothing"; }
	@Override public int getNumberOfChildren() { return 0; }
	@Override public Object getChild(final int i) { return null; }
	@Override public Object getChildLazy(final int i) { return null; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * A new type variable is made on every call, so results of separate calls can unify with
	 * different Maybe types.
	 */
	public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a); }

	static void initProductionAttributeDefinitions() {
		// Indexed by Init's slot for isJust on Maybe; the lambda ignores its context and always
		// yields false.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = context -> Boolean.FALSE;
		// Demanding fromJust on a nothing throws a SilverError with the message "fromJust of
		// nothing" instead of returning a value.
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = context -> { throw new SilverError("fromJust of nothing"); };
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pnothing> {
		@Override
		public Pnothing reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The fresh variable lets a request for, say, Maybe Integer unify with Maybe a, while
			// a non-Maybe type such as String fails the check below.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nothing AST.");
			// Nothing carries no value, so any child AST is rejected.
			if (childASTs.length != 0) throw new SilverError("Production silver:core:nothing expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:nothing expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			return new Pnothing(false);
		}
		@Override public Pnothing constructDirect(final Object[] children, final Object[] annos) { return new Pnothing(false); }
		@Override public String getName() { return "silver:core:nothing"; }
		@Override public RTTIManager.Nonterminalton<NMaybe> getNonterminalton() { return NMaybe.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Pnothing> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NMaybe> {
		@Override public NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pnothing(false); }
		/**
		 * Zero-argument function type whose result is Maybe a, with a new variable per call.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)); }
		@Override public String toString() { return "silver:core:nothing"; }
	}
}
