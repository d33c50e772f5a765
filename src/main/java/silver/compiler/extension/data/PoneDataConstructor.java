/*
 * Represents the one-element case of the DataConstructors list: a single head constructor with no
 * separator token. It passes the parent's ntName and ntTypeArgs down to that head, and returns the
 * head's ctorDcls and unparse as its own without wrapping them. The head is stored possibly
 * unevaluated and is forced on first typed access. The Prodleton rebuilds the node from a
 * one-child AST, and the Factory builds it from one positional argument.
 */
package silver.compiler.extension.data;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:data:oneDataConstructor. */
public final class PoneDataConstructor extends NDataConstructors {
	public static final int i_h = 0;
	public static final String[] childNames = {"h"};
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single slot, sized for DataConstructor's inherited attributes, holds the equations for the
	 * head.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[NDataConstructor.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PoneDataConstructor> prodleton = new Prodleton();
	public static final NodeFactory<NDataConstructors> factory = new Factory();

	/**
	 * Holds a thunk or, after getChild_h, the forced constructor.
	 */
	private Object child_h;
	public PoneDataConstructor(final NOriginInfo origin, final boolean isUnique, final Object c_h) {
		super(origin, isUnique);
		this.child_h = c_h;
	}
	public PoneDataConstructor(final NOriginInfo origin, final Object c_h) { this(origin, false, c_h); }
	public PoneDataConstructor(final Object c_h) { this(null, false, c_h); }
	/**
	 * Forces and caches the head, so a second call reuses the value. A value of the wrong type
	 * fails at the cast.
	 */
	public final NDataConstructor getChild_h() { final NDataConstructor r = (NDataConstructor) Util.demand(child_h); child_h = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:data:oneDataConstructor"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); default: return null; } }
	/**
	 * Returns the raw stored value, possibly unforced; any other index gives null.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only index 0, the head, is decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public NDataConstructors duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The copy keeps the same child reference and records this node, plus any redex and notes,
		// as its origin.
		return new PoneDataConstructor(oi, isUnique, child_h);
	}
	@Override public NDataConstructors updateOriginInfo(final NOriginInfo oi) { return new PoneDataConstructor(oi, isUnique, child_h); }
	/**
	 * The production has no annotations, so the node is returned unchanged.
	 */
	@Override public PoneDataConstructor updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:data:DataConstructors"); }

	static void initProductionAttributeDefinitions() {
		// The head gets the list's ntName and ntTypeArgs unchanged. The left index is the
		// DataConstructor slot and the right is the DataConstructors slot, which for ntName are 2
		// and 0.
		childInheritedAttributes[0][Init.silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor] = context -> context.inherited(Init.silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors);
		childInheritedAttributes[0][Init.silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor] = context -> context.inherited(Init.silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors);
		// The head's declarations pass through lazily, with no append or empty declaration added.
		synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] = context -> context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor);
		// The unparse is the head's text alone, for example "A", with none of the " | " that cons
		// inserts.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor);
	}

	@Override public RTTIManager.Prodleton<PoneDataConstructor> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PoneDataConstructor> {
		@Override public PoneDataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
			// Reification accepts only a type that unifies with DataConstructors, exactly one
			// child and no annotations; anything else raises a SilverError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:oneDataConstructor AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:data:oneDataConstructor expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:data:oneDataConstructor expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:extension:data:DataConstructor")};
			for (int i = 0; i < 1; i++) {
				// A failing head is reported as child "h" at index 0 of 1.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:data:oneDataConstructor", childNames[i], 1, i, e); }
			}
			// The origin points at the source AST, marked as set by reification.
			return new PoneDataConstructor(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Takes children[0] as the head, with no origin and no checks.
		 */
		@Override public PoneDataConstructor constructDirect(final Object[] children, final Object[] annos) { return new PoneDataConstructor(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:data:oneDataConstructor"; }
		@Override public RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() { return NDataConstructors.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDataConstructors> {
		/**
		 * The origin comes from the calling context, and annotations are ignored.
		 */
		@Override public NDataConstructors invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PoneDataConstructor(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Curried type DataConstructor to DataConstructors: the one-argument function constructor
		 * is applied to the parameter type, then to the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:data:DataConstructor")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors")); }
		@Override public String toString() { return "silver:compiler:extension:data:oneDataConstructor"; }
	}
}
